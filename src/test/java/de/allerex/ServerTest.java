package de.allerex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the built plug-in (target/classes) through the server stand-in's loader in a temporary server folder. */
abstract class ServerTest {

    /**
     * The plugin's message prefix as the shipped config.yml sets it; every plugin message starts
     * with it.
     */
    static final String P = "§7[§bEssentials§7] ";

    @TempDir
    File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;

    /** (Re)starts the server; pairs of replacements, if any, write the shipped config.yml changed. */
    void start(String... replacements) throws Exception {
        // Stops the previous server first so its plugins get onDisable, which closes MySQL.
        stop();
        File config = new File(folder, "plugins/Essentials/config.yml");
        // Without replacements config.yml is left alone, so a changed one stays for later starts
        // in the same test.
        if (replacements.length > 0) {
            String text = new String(Files.readAllBytes(new File("target/classes/config.yml").toPath()), StandardCharsets.UTF_8);
            // An odd number of replacements throws.
            for (int i = 0; i < replacements.length; i += 2)
                text = text.replace(replacements[i], replacements[i + 1]);
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        server = new CraftServer(folder, new PrintStream(output, true, "UTF-8"));
        server.loadPlugin(new File("target/classes").toURI().toURL());
    }

    /** Types the lines at the console and returns the lines the server printed meanwhile. */
    List<String> run(String... lines) throws Exception {
        output.reset();
        for (String line : lines)
            server.run(line);
        // Nothing printed gives one empty string; trailing empty lines are dropped.
        return Arrays.asList(output.toString("UTF-8").split("\\R"));
    }

    File dataFile(String name) {
        return new File(folder, "plugins/Essentials/" + name);
    }

    @AfterEach
    void stop() {
        if (server != null)
            server.stop();
        server = null;
    }
}
