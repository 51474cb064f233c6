/*
 * Turns a path into a byte count, summing every file at any depth beneath it when it is a folder,
 * then divides that total by the unit asked for.
 */
package com.beltetix.jinglekang.Utils;

import java.io.File;

/**
 * Size of a file, or of all files under a folder, in a chosen unit.
 */
public class FileSizeUtil {
    /**
     * Type 1 (bytes) has no constant of its own, and it and any other unknown type fall to the
     * default case, which returns plain bytes.
     */
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * @param sizeType 1 B, 2 KB, 3 MB, 4 GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        // A path that doesn't exist is not a directory, and File.length gives 0 for it, so the
        // result is 0 rather than an error.
        long blockSize = file.isDirectory() ? getFilesSize(file) : file.length();
        return formatFileSize(blockSize, sizeType);
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        // listFiles returns null when the folder can't be read, which counts as 0 bytes;
        // subfolders are summed by recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFilesSize(f) : f.length();
        }
        return size;
    }

    private static double formatFileSize(long fileS, int sizeType) {
        switch (sizeType) {
            case SIZETYPE_KB:
                // For example, 1536 bytes with type 2 gives 1536 / 1024.0 = 1.5.
                return fileS / 1024.0;
            case SIZETYPE_MB:
                return fileS / 1048576.0;
            case SIZETYPE_GB:
                return fileS / 1073741824.0;
            default:
                return fileS;
        }
    }
}
