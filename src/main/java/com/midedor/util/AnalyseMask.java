/*
 * Command-line utility that prints two locale codes, then reads the first line of a UTF-8 text
 * file and echoes it. It then prints that line's comma-separated values as a bracketed list of
 * double-quoted strings, so a,b,c becomes ["a","b","c"].
 */
package com.midedor.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.StringTokenizer;

public class AnalyseMask {

    public AnalyseMask() {
    }

    public static void main(String[] args) {

        try {
            System.out.println(Locale.SIMPLIFIED_CHINESE.getCountry() 
                + ":" + Locale.TRADITIONAL_CHINESE.getLanguage());

            Reader reader = new InputStreamReader(new FileInputStream("d:/chat_tw.txt"), "UTF-8");

            BufferedReader buffer = new BufferedReader(reader);
            // Only the first line is read; an empty file yields null, which makes the
            // StringTokenizer constructor throw and lands in the generic catch.
            String str = buffer.readLine();
            buffer.close();
            System.out.println(str);
            // StringTokenizer drops empty tokens, so a,,b prints ["a","b"], and tokens are copied
            // without escaping.
            StringTokenizer tokenizer = new StringTokenizer(str, ",");
            StringBuffer sb = new StringBuffer();
            sb.append('[');
            while (tokenizer.hasMoreTokens()) {
                sb.append('"');
                sb.append(tokenizer.nextToken());
                sb.append('"');
                if (tokenizer.hasMoreTokens()) {
                    sb.append(',');
                }
            }
            sb.append(']');
            System.out.println(sb.toString());
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
