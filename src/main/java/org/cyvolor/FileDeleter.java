/*
 * Deletes single files and whole directory trees, given as path strings. delete sends the path to
 * deleteFile or deleteDirectory depending on what it is. deleteDirectory works depth-first,
 * removing the children before the directory itself, and stops at the first child it cannot
 * remove. Each method reports success as a boolean and returns false for a path that does not
 * exist.
 */
package org.cyvolor;

import java.io.File;

public class FileDeleter {

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param dirPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dirPath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Starts as true, so an empty directory, or one whose listing returns null, goes straight
        // to deleting itself.
        boolean deleted = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    deleted = deleteFile(files[i].getAbsolutePath());
                    // The first failure ends the loop; the remaining children stay, and the
                    // directory itself is left in place.
                    if (!deleted) break;
                }
                // 删除子目录
                else {
                    deleted = deleteDirectory(files[i].getAbsolutePath());
                    if (!deleted) break;
                }
            }
        }

        if (!deleted) return false;

        // 删除当前目录
        return dirFile.delete();
    }

    /**
     *  删除文件或者文件夹
     */
    public static boolean delete(String filePath) {
        // Example: a folder holding one file goes to deleteDirectory, which removes the file and
        // then the folder.
        File file = new File(filePath);

        if(!file.exists()) { //如果文件不存在
            return false;
        }

        if(file.isFile()){ //如果是文件
            return deleteFile(filePath);
        } else { //如果是目录
            return deleteDirectory(filePath);
        }
    }
}
