/*
 * Holds the metadata of one ZIP entry, closely following java.util.zip.ZipEntry. Size, compressed
 * size and CRC live in 32-bit ints and the timestamp in packed MS-DOS form, with a bit in flags
 * marking each one as set. Until then the getters return -1 (0 for getDosTime), and they widen
 * stored ints as unsigned. setTime and getTime2 convert between seconds or milliseconds and the
 * DOS form through one Calendar shared by all instances, and setExtra can set the time from a
 * timestamp record in the extra field.
 */
package app.zip;

import java.util.Calendar;
import java.util.Date;

public class ZipEntryInfo implements ZipConstants, Cloneable {
    public String comment;
    public byte[] extra;
    public int size;
    /**
     * 压缩大小
     */
    public int compressedSize;
    public int crc;
    public int dosTime;
    /**
     * 存储模式
     */
    public short method;
    public final String name;
    public final int nameLength;
    public short flags;
    public int externalAttributes;

    public int internalAttributes;

    /**
     * Shared by every instance; getCalendar builds it lazily, and it is changed only while locked
     * on itself.
     */
    public static Calendar cachedCalendar;
    public static final int FLAG_SIZE = 1;
    public static final int FLAG_COMPRESSED_SIZE = 2;
    public static final int FLAG_CRC = 4;
    public static final int FLAG_TIME = 8;
    /**
     * 不压缩的存储⽅式
     */
    public static final int METHOD_STORED = 0;
    /**
     * 压缩的存储⽅式
     */
    public static final int METHOD_DEFLATED = 8;

    public ZipEntryInfo(String name, int nameLength) {
        // -1 marks the method as unset until setMethod stores 0 or 8.
        method = -1;
        extra = null;
        comment = null;
        flags = 0;
        this.nameLength = nameLength;
        // The check uses the nameLength argument, which may differ from name.length(); 65535 is
        // the largest value a two-byte length field holds.
        if (nameLength > 65535) {
            throw new IllegalArgumentException("name length is " + nameLength);
        }
        this.name = name;
    }


    /**
     * Shares the extra array of the source instead of copying it as clone does; the attribute
     * fields are not copied and stay 0.
     */
    public ZipEntryInfo(ZipEntryInfo entry) {
        method = -1;
        extra = null;
        comment = null;

        this.name = entry.name;
        this.nameLength = entry.nameLength;
        this.flags = entry.flags;
        this.size = entry.size;
        this.compressedSize = entry.compressedSize;
        this.crc = entry.crc;
        this.dosTime = entry.dosTime;
        this.method = entry.method;
        this.extra = entry.extra;
        this.comment = entry.comment;
    }

    public static synchronized Calendar getCalendar() {
        if (cachedCalendar == null) {
            cachedCalendar = Calendar.getInstance();
        }
        return cachedCalendar;
    }

    public String getComment() {
        return comment;
    }

    public long getCompressedSize() {
        // Widening as unsigned keeps large sizes positive: a stored int of -1 reads as 4294967295.
        return (flags & FLAG_COMPRESSED_SIZE) != 0 ? (long) compressedSize & 0xffffffffL : -1L;
    }

    @Override
    public Object clone() {
        try {
            ZipEntryInfo result = (ZipEntryInfo) super.clone();
            if (extra != null) {
                // Gives the copy its own extra bytes; the other fields are primitives or immutable
                // Strings.
                result.extra = extra.clone();
            }
            return result;
        } catch (CloneNotSupportedException cne) {
            throw new InternalError();
        }
    }

    public long getCrc() {
        return (flags & FLAG_CRC) != 0 ? (long) crc & 0xffffffffL : -1L;
    }

    public final int getDosTime() {
        if ((flags & FLAG_TIME) == 0) {
            return 0;
        }
        return dosTime;
    }

    public byte[] getExtra() {
        return extra;
    }

    public int getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public int getNameLength() {
        return nameLength;
    }

    public long getSize() {
        return (flags & FLAG_SIZE) != 0 ? (long) size & 0xffffffffL : -1L;
    }

    public long getTime2() {
        if ((flags & FLAG_TIME) != 0) {
            // Unpacks the DOS fields. Seconds are kept halved, so a stored 15 gives 30, and the
            // month field is one-based, so 1 becomes the zero-based Calendar month 0.
            int sec = 2 * (dosTime & 0x1f);
            int min = (dosTime >> 5) & 0x3f;
            int hrs = (dosTime >> 11) & 0x1f;
            int day = (dosTime >> 16) & 0x1f;
            int mon = ((dosTime >> 21) & 0xf) - 1;
            int year = ((dosTime >> 25) & 0x7f) + 1980;
            try {
                // The set-then-read on the shared Calendar must not interleave with the same steps
                // on another thread, hence the lock.
                synchronized (cachedCalendar = getCalendar()) {
                    cachedCalendar.set(year, mon, day, hrs, min, sec);
                    cachedCalendar.set(Calendar.MILLISECOND, 0);
                    return cachedCalendar.getTime().getTime();
                }
            } catch (RuntimeException e) {
                // Clears FLAG_TIME, so afterwards getDosTime returns 0 and this method returns -1
                // without parsing again.
                flags &= ~FLAG_TIME;
            }
        }
        return -1L;
    }

    public boolean isDirectory() {
        int nlen = name.length();
        // A trailing slash marks a directory, and an empty name is not one.
        return nlen > 0 && name.charAt(nlen - 1) == '/';
    }

    public void setComment(String comment) {
        if (comment != null && comment.length() > 65535) {
            throw new IllegalArgumentException();
        }
        this.comment = comment;
    }

    public void setCompressedSize(long csize) {
        // Rejects any value that needs more than 32 bits, negatives included; 4294967295 is
        // accepted and stored as int -1.
        if ((csize & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        compressedSize = (int) csize;
        flags |= FLAG_COMPRESSED_SIZE;
    }

    public void setCrc(long crc) {
        if ((crc & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        this.crc = (int) crc;
        flags |= FLAG_CRC;
    }

    public final void setDosTime(int dtime) {
        this.dosTime = dtime;
        flags |= FLAG_TIME;
    }

    public void setExtra(byte[] extra) {
        if (extra == null) {
            this.extra = null;
            return;
        }
        if (extra.length > 65535) {
            throw new IllegalArgumentException();
        }
        this.extra = extra;
        try {
            // Each record is a little-endian two-byte tag and a two-byte size, followed by that
            // many data bytes. Offset and togo move past the whole record before the tag test, so
            // continue lands on the next record. A size that runs past the end of the array throws
            // ArrayIndexOutOfBoundsException, which is swallowed, leaving extra stored and any
            // time already set.
            int togo = extra.length;
            int offset = 0;
            // 遍历扩展字段，0x5455 为扩展时间戳，标志位第0位表示带有修改时间
            while (togo >= 4) {
                int tag = (extra[offset] & 0xff | (extra[offset + 1] & 0xff) << 8);
                int size = (extra[offset + 2] & 0xff | (extra[offset + 3] & 0xff) << 8);
                int newOffset = offset + 4;
                int l = size + 4;
                togo -= l;
                offset += l;
                if (tag != 21589 || (extra[newOffset] & 1) == 0) {
                    continue;
                }
                long timeSeconds = extra[newOffset + 1] & 0xff
                        | (extra[newOffset + 2] & 0xff) << 8
                        | (extra[newOffset + 3] & 0xff) << 16
                        | (extra[newOffset + 4] & 0xff) << 24;
                // setTime also sets FLAG_TIME.
                setTime(timeSeconds);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    public void setMethod(int method) {
        // Only the stored (0) and deflated (8) methods are allowed.
        if (method != METHOD_STORED && method != METHOD_DEFLATED) {
            throw new IllegalArgumentException();
        }
        this.method = (short) method;
    }

    public void setSize(long size) {
        if ((size & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        this.size = (int) size;
        flags |= FLAG_SIZE;
    }

    public void setTime(long xmsdos) {
        // Times go through the shared Calendar in its default time zone. Half the seconds fill the
        // low five bits, so 59 seconds reads back from getTime2 as 58.
        synchronized (cachedCalendar = getCalendar()) {
            cachedCalendar.setTime(new Date(xmsdos * 1000));
            int y = cachedCalendar.get(1);
            setDosTime(((y - 1980) & 0x7f) << 25 | ((cachedCalendar.get(2) + 1) << 21)
                    | (cachedCalendar.get(5) << 16) | (cachedCalendar.get(11) << 11)
                    | ((cachedCalendar.get(12) << 5)) | (cachedCalendar.get(13) >> 1));
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
