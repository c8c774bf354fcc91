/*
 * Creates the data folder and an empty bans.txt in it when they are missing, and hands out that
 * file.
 */
package de.allerex.utils;

import java.io.File;
import java.io.IOException;

public class FileManager {

    private static File banFile;

    public static void setup(File dataFolder) {
        banFile = new File(dataFolder, "bans.txt");
        try {
            dataFolder.mkdirs();
            // Leaves an existing file untouched, so bans persist across restarts.
            banFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getBanFile() {
        return banFile;
    }
}
