/*
 * Copies the bytes of a local file path or a content Uri into a new file whose path
 * PictureFileUtils builds from storeDir and a suffix, and returns that path or null. Http sources
 * are refused up front. Any failure along the way, from opening either stream to the write itself,
 * ends in null.
 */
package app.util4;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;

public class FileCopyUtils {

    /**
     * 将文件或内容Uri的数据拷贝到本地文件
     *
     * @param context     上下文
     * @param srcFilePath 源文件路径或内容Uri
     * @param storeDir    用于生成目标路径
     * @return 拷贝成功返回目标文件路径，否则返回null
     */
    public static String copyToFile(Context context, String srcFilePath,
                                    String storeDir) {
        return copyToFileWithSuffix(context, srcFilePath, storeDir, "");
    }

    /**
     * 将文件或内容Uri的数据拷贝到本地文件
     *
     * @param context     上下文
     * @param srcFilePath 源文件路径或内容Uri
     * @param storeDir    用于生成目标路径
     * @param suffix      用于生成目标路径
     * @return 拷贝成功返回目标文件路径，否则返回null
     */
    public static String copyToFileWithSuffix(Context context, String srcFilePath,
                                              String storeDir, String suffix) {
        String toFileCopyPath = null;
        try {
            // Remote sources return null before any target path is made.
            if (PictureMimeType.isHasHttp(srcFilePath)) {
                return null;
            }


            toFileCopyPath = PictureFileUtils.createFilePath(context, storeDir, suffix);

            InputStream input;
            // Content Uris are opened through the resolver and anything else is read as a
            // filesystem path, so a missing file throws and the outer catch returns null.
            if (PictureMimeType.isContent(srcFilePath)) {
                Uri fileUri = Uri.parse(srcFilePath);
                input = PictureContentResolver.openInputStream(context, fileUri);
            } else {
                input = new FileInputStream(srcFilePath);
            }
            OutputStream os;
            try {
                os = new FileOutputStream(toFileCopyPath);
            } catch (Exception e) {
                // Closes the input that is already open before rethrowing, since the outer catch
                // does not close it.
                if (input != null) {
                    input.close();
                }
                throw e;
            }
            boolean bSuccess = PictureFileUtils.writeFileFromIS(input, os);
            if (!bSuccess) {
                toFileCopyPath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            toFileCopyPath = null;
        }
        return toFileCopyPath;
    }

}
