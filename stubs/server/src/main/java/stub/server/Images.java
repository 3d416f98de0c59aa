package stub.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import stub.server.StubServer.Raw;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Req;

/**
 * Images: GET images/<kind>/<name> (the seed's covers, school logos, authors, publishers and lists)
 * answers a plain placeholder PNG, whatever the name's file type: one disc on a light ground, its hue
 * from the path's hash spread by the golden ratio, so neighbouring paths differ.
 */
final class Images {
    private static final int WIDTH = 120, HEIGHT = 160;

    private final StubServer server;

    Images(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "images/{kind}/{name}", false, this::image);
    }

    private Reply image(Req r) throws IOException {
        String path = "images/" + r.params.get("kind") + "/" + r.params.get("name");
        float hue = ((path.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24);
        int shape = Color.HSBtoRGB(hue, 0.5f, 0.75f);
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        int radius = WIDTH * 2 / 5;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int dx = x - WIDTH / 2, dy = y - HEIGHT / 2;
                image.setRGB(x, y, dx * dx + dy * dy <= radius * radius ? shape : 0xF4F4F4);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.ok(new Raw("image/png", png.toByteArray()));
    }
}
