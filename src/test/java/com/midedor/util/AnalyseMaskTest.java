/*
 * Runs AnalyseMask's main in a separate JVM, with a scratch folder as the working directory, feeds
 * it a prepared input file and checks the lines it prints.
 */
package com.midedor.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class AnalyseMaskTest {

    @Test
    public void printsTheFirstLineAsAQuotedList() throws Exception {
        // d:/chat_tw.txt is a relative path here: a folder named d: in the working directory.
        File dir = new File("target/analyse-mask");
        new File(dir, "d:").mkdirs();
        Files.write(new File(dir, "d:/chat_tw.txt").toPath(), "a,b,c\nnext".getBytes("UTF-8"));
        File out = new File(dir, "out.txt");

        // A child process lets the relative input path resolve against the chosen directory, and
        // stderr is merged into the same output file.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), AnalyseMask.class.getName())
                .directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        assertEquals(0, process.waitFor());
        List<String> lines = Files.readAllLines(out.toPath());
        // The second output line echoes the first input line, and the third shows its
        // comma-separated fields as a quoted list.
        assertEquals("a,b,c", lines.get(1));
        assertEquals("[\"a\",\"b\",\"c\"]", lines.get(2));
    }
}
