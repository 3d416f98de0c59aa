/*
 * Names byte positions and fixed sizes within ZIP records: the central directory header, the end
 * of central directory record, the local file header and the data descriptor. Offsets count from
 * each record's own start, where its four-byte signature sits, so readers add them to the position
 * of the record.
 */
package app.zip;

public interface ZipConstants {
    int DATA_DESCRIPTOR_CRC_OFFSET = 4;
    int CENTRAL_SIGNATURE = 33639248;
    int CENTRAL_HEADER_SIZE = 46;
    int CENTRAL_VERSION_MADE_OFFSET = 4;
    int CENTRAL_VERSION_NEEDED_OFFSET = 6;
    int CENTRAL_FLAGS_OFFSET = 8;
    int CENTRAL_METHOD_OFFSET = 10;
    int CENTRAL_TIME_OFFSET = 12;
    int CENTRAL_CRC_OFFSET = 16;
    int CENTRAL_COMPRESSED_SIZE_OFFSET = 20;
    int CENTRAL_SIZE_OFFSET = 24;
    /**
     * 文件名长度
     */
    int CENTRAL_NAME_LENGTH_OFFSET = 28;
    /**
     * 拓展字段的长度
     */
    int CENTRAL_EXTRA_LENGTH_OFFSET = 30;
    /**
     * Name, extra and comment lengths are two-byte fields, and the variable data follows the
     * 46-byte fixed part in that order.
     */
    int CENTRAL_COMMENT_LENGTH_OFFSET = 32;
    int CENTRAL_DISK_START_OFFSET = 34;
    int CENTRAL_INTERNAL_ATTR_OFFSET = 36;
    int CENTRAL_EXTERNAL_ATTR_OFFSET = 38;
    int CENTRAL_LOCAL_HEADER_OFFSET = 42;
    int END_SIGNATURE = 0x06054b50;
    //22个byte
    int END_HEADER_SIZE = 22;
    int END_DISK_NUMBER_OFFSET = 4;
    int END_CENTRAL_DISK_OFFSET = 6;
    int END_ENTRIES_ON_DISK_OFFSET = 8;
    int END_TOTAL_ENTRIES_OFFSET = 10;
    int END_CENTRAL_SIZE_OFFSET = 12;
    int END_CENTRAL_OFFSET_OFFSET = 16;
    int END_COMMENT_LENGTH_OFFSET = 20;
    int LOCAL_SIGNATURE = 0x4034b50;
    /**
     * The name in the local header starts after these 30 bytes.
     */
    int LOCAL_HEADER_SIZE = 30;
    int LOCAL_VERSION_OFFSET = 4;
    int LOCAL_FLAGS_OFFSET = 6;
    int LOCAL_METHOD_OFFSET = 8;
    int LOCAL_TIME_OFFSET = 10;
    int LOCAL_CRC_OFFSET = 14;
    int LOCAL_COMPRESSED_SIZE_OFFSET = 18;
    int LOCAL_SIZE_OFFSET = 22;
    int LOCAL_NAME_LENGTH_OFFSET = 26;
    int LOCAL_EXTRA_LENGTH_OFFSET = 28;
    int DATA_DESCRIPTOR_SIGNATURE = 134695760;
    int VERSION_OFFSET = 4;
    int METHOD_OFFSET = 8;
    int TIME_OFFSET = 12;
}
