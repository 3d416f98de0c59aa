package app.util4;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.List;

/**
 * 媒体文件排序工具类
 * 提供媒体文件和文件夹的排序功能
 */
public class MediaSortUtils {

    /**
     * 文件夹按 getFolderTotalNum() 值从大到小排序
     */
    public static void sortFolders(List<LocalMediaFolder> folders) {
        Collections.sort(folders, (f1, f2) -> compareFoldersByCount(f1, f2));
    }

    /**
     * 媒体文件按 getDateAddedTime() 值从大到小排序
     */
    public static void sortMedia(List<LocalMedia> medias) {
        Collections.sort(medias, (m1, m2) -> compareMediaByDateDesc(m1, m2));
    }

    /**
     * 比较两个文件夹（按 getFolderTotalNum() 值降序，任一 getFolderName() 为null时视为相等）
     */
    public static int compareFoldersByCount(LocalMediaFolder folder1, LocalMediaFolder folder2) {
        // Returns 0 whenever either getFolderName() is null, whatever the getFolderTotalNum() values are.
        if (folder1.getFolderName() == null || folder2.getFolderName() == null) {
            return 0;
        }
        int count1 = folder1.getFolderTotalNum();
        int count2 = folder2.getFolderTotalNum();
        // Arguments are swapped for descending order, and Integer.compare cannot overflow as
        // subtraction could. For example, getFolderTotalNum() values 5 and 2 sort 5 first.
        return Integer.compare(count2, count1);
    }

    /**
     * 比较两个媒体文件（按 getDateAddedTime() 值降序）
     */
    public static int compareMediaByDateDesc(LocalMedia media1, LocalMedia media2) {
        long date1 = media1.getDateAddedTime();
        long date2 = media2.getDateAddedTime();
        // Swapped for descending order, so the larger getDateAddedTime() comes first. Long.compare cannot
        // overflow.
        return Long.compare(date2, date1);
    }
}
