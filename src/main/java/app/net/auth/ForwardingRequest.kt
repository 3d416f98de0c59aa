package app.net.auth

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.c0_2
import com.github.kittinunf.fuel.core.c_2
import com.github.kittinunf.fuel.core.d0
import com.github.kittinunf.fuel.core.i0
import com.github.kittinunf.fuel.core.j0
import com.github.kittinunf.fuel.core.k0
import com.github.kittinunf.fuel.core.t_2
import com.github.kittinunf.fuel.core.w_2
import com.github.kittinunf.fuel.core.z
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.charset.Charset
import kotlin.reflect.KClass

/**
 * Request that forwards every call to [wrapped] and adds authorization headers.
 */
class ForwardingRequest(val wrapped: c0_2) : c0_2 {

    /**
     * Same object as this, returned by d() so the authenticate methods can hand back this wrapper.
     */
    val self: ForwardingRequest = this

    /**
     * Joins the values as "username:password", e.g. "user" and "pass" give "user:pass", before
     * passing them through cb.a.g. A colon inside username can't be told apart from the separator.
     */
    fun authenticateBasic(username: String, password: String): c0_2 {
        // V's return value is dropped and the wrapper is returned instead.
        V("Authorization", "Basic ${cb.a.g("$username:$password")}")
        return d()
    }

    /**
     * The token goes in unchanged after "Bearer ".
     */
    fun authenticateBearer(token: String): c0_2 {
        V("Authorization", "Bearer $token")
        return d()
    }

    /**
     * Every other override returns whatever wrapped returns. A chain that goes past one of them no
     * longer holds this wrapper, so call the authenticate methods first.
     */
    override fun d(): ForwardingRequest = self

    override fun a(): z = wrapped.a()
    override fun b(): w_2 = wrapped.b()
    override fun c(timeout: Int): c0_2 = wrapped.c(timeout)
    override fun d0(timeout: Int): c0_2 = wrapped.d0(timeout)
    override fun e(): URL = wrapped.e()
    override fun f(): c_2 = wrapped.f()
    override fun <T : Any> g0(deserializer: j0<T>, handler: k0<T>): za.a = wrapped.g0(deserializer, handler)
    override fun get(header: String): Collection<String> = wrapped.get(header)
    override fun getParameters(): List<Pair<String, Any?>> = wrapped.getParameters()
    override fun i0(header: String, vararg values: Any?): c0_2 = wrapped.i0(header, *values)
    override fun j0(vararg parameters: Pair<String, Any?>): c0_2 = wrapped.j0(*parameters)
    override fun k0(header: String, value: Any): c0_2 = wrapped.k0(header, value)
    override fun l0(handler: (Long, Long) -> Unit): c0_2 = wrapped.l0(handler)
    override fun m(header: String): Collection<String> = wrapped.m(header)
    override fun n0(): Map<String, c0_2> = wrapped.n0()
    /**
     * Forwarded, so logs show the wrapped request, not the wrapper.
     */
    override fun toString(): String = wrapped.toString()
    override fun u(interrupt: (c0_2) -> Unit): c0_2 = wrapped.u(interrupt)
    override fun w(url: URL) { wrapped.w(url) }
    override fun x(): d0 = wrapped.x()
    override fun A(header: String, value: Any): c0_2 = wrapped.A(header, value)
    override fun B(handler: (Long, Long) -> Unit): c0_2 = wrapped.B(handler)
    override fun C(openStream: () -> InputStream, calculateLength: (() -> Long)?, charset: Charset, repeatable: Boolean): c0_2 = wrapped.C(openStream, calculateLength, charset, repeatable)
    override fun D(charset: Charset, handler: (db.a<String, FuelError>) -> Unit): za.a = wrapped.D(charset, handler)
    override fun E(handler: (c0_2, i0, db.a<String, FuelError>) -> Unit): za.a = wrapped.E(handler)
    override fun F(allowRedirects: Boolean): c0_2 = wrapped.F(allowRedirects)
    override fun G(charset: Charset, handler: t_2<String>): za.a = wrapped.G(charset, handler)
    override fun H(handler: k0<String>): za.a = wrapped.H(handler)
    override fun I(d: d0) { wrapped.I(d) }
    override fun J(vararg pairs: Pair<String, Any?>): c0_2 = wrapped.J(*pairs)
    override fun <T : Any> K(deserializer: j0<T>): Triple<c0_2, i0, db.a<T, FuelError>> = wrapped.K(deserializer)
    override fun L(handler: (db.a<String, FuelError>) -> Unit): za.a = wrapped.L(handler)
    override fun M(header: String, vararg values: Any?): c0_2 = wrapped.M(header, *values)
    override fun N(validator: (i0) -> Boolean): c0_2 = wrapped.N(validator)
    override fun O(list: List<Pair<String, Any?>>) { wrapped.O(list) }
    override fun P(file: File, charset: Charset): c0_2 = wrapped.P(file, charset)
    override fun Q(handler: t_2<String>): za.a = wrapped.Q(handler)
    override fun R(handler: (db.a<ByteArray, FuelError>) -> Unit): za.a = club.miviria.app.R(handler)
    override fun <T : Any> S(deserializer: j0<T>, handler: (db.a<T, FuelError>) -> Unit): za.a = wrapped.S(deserializer, handler)
    override fun T(handler: t_2<ByteArray>): za.a = wrapped.T(handler)
    override fun U(bytes: ByteArray, charset: Charset): c0_2 = wrapped.U(bytes, charset)
    override fun V(header: String, value: Any): c0_2 = wrapped.V(header, value)
    override fun W(header: String, values: Collection<*>): c0_2 = wrapped.W(header, values)
    override fun <T : Any> X(deserializer: j0<T>, handler: t_2<T>): za.a = wrapped.X(deserializer, handler)
    override fun <T : Any> Y(deserializer: j0<T>, handler: (c0_2, i0, db.a<T, FuelError>) -> Unit): za.a = wrapped.Y(deserializer, handler)
    override fun Z(charset: Charset): Triple<c0_2, i0, db.a<String, FuelError>> = wrapped.Z(charset)
    override fun a0(handler: (c0_2, i0, db.a<ByteArray, FuelError>) -> Unit): za.a = wrapped.a0(handler)
    override fun b0(o: Any): c0_2 = wrapped.b0(o)
    override fun c0(map: Map<String, Any?>): c0_2 = wrapped.c0(map)
    override fun <T : Any> e0(clazz: KClass<T>): T? = wrapped.e0(clazz)
    override fun f0(handler: k0<ByteArray>): za.a = wrapped.f0(handler)
    override fun h0(): Triple<c0_2, i0, db.a<String, FuelError>> = wrapped.h0()
    override fun m0(body: c_2): c0_2 = wrapped.m0(body)
    override fun o0(header: String, values: Collection<*>): c0_2 = wrapped.o0(header, values)
    override fun r(): Triple<c0_2, i0, db.a<ByteArray, FuelError>> = wrapped.r()
    override fun s(useHttpCache: Boolean): c0_2 = wrapped.s(useHttpCache)
    override fun t(stream: InputStream, calculateLength: (() -> Long)?, charset: Charset, repeatable: Boolean): c0_2 = wrapped.t(stream, calculateLength, charset, repeatable)
    override fun v(charset: Charset, handler: (c0_2, i0, db.a<String, FuelError>) -> Unit): za.a = wrapped.v(charset, handler)
    override fun y(body: String, charset: Charset): c0_2 = wrapped.y(body, charset)
    override fun z(charset: Charset, handler: k0<String>): za.a = wrapped.z(charset, handler)
}
