/*
 * Ant task that writes a properties file at outfile. Its entries come from comma-separated
 * key=value pairs in extendProp and from the current values of the environment variables named in
 * osVar. Ant calls the setters for the matching attributes before execute, and main runs the same
 * sequence from plain Java.
 */
package com.midedor.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/*这段代码主要是使用来自于operation system的环境变量来设置对应的key value值
*         用户可以指定某个环境变量到指定的文件当中，也可以扩展一些自定义的文件key=value值
*/
public class OSEnv extends Task {

    /*
    * 输出 文件名
    */
    private String outfile;
    /*
    * 操作系统环境变量 用逗号分开
    */
    private String osVar;
    /*
    * 扩展其他key=value值 用逗号分开
    */
    private String extendProp;

    public OSEnv() {
    }

    @Override
    public void execute() throws BuildException {
        Properties prop = new Properties();
        FileOutputStream out = null;
        try {
            // The output file is opened, and truncated, before any entries are parsed. The
            // properties are saved in the finally block, so once the file is open they are written
            // even if parsing throws.
            out = new FileOutputStream(this.outfile);
            prop.clear();

            if (null != extendProp) {
                String[] extendPropArray = extendProp.split(",");
                if (extendPropArray.length > 0) {
                    for (String str : extendPropArray) {
                        // Splitting at the first '=' keeps later '=' characters in the value, so
                        // a=b=c stores key a with value b=c; an entry without '=' gets an empty
                        // value.
                        String[] entry = str.split("=", 2);
                        prop.put(entry[0], entry.length > 1 ? entry[1] : "");
                    }
                }
            }
            
            // Environment values are put after the extra pairs, so a variable also listed in
            // extendProp overrides it; unset variables are skipped.
            if (null != osVar) {
                String[] osVarArray = osVar.split(",");
                if (osVarArray.length > 0) {
                    for (String var : osVarArray) {
                        String value = System.getenv(var);
                        if (value != null) {
                            prop.put(var, value);
                        }
                    }
                }
            }
        }
        catch (FileNotFoundException e) {
            // An unopenable path, such as a missing directory, becomes a BuildException, which
            // fails the Ant target.
            throw new BuildException(e);
        }
        finally {
            try {
                if (out != null) {
                    // Properties.store escapes keys and values and writes the comment plus a
                    // timestamp line at the top.
                    prop.store(out, "sworddb conf");
                    out.close();
                }
            }
            catch (IOException e) {
                throw new BuildException(e);
            }
        }
    }

    public String getOutfile() {
        return outfile;
    }

    public void setOutfile(String outfile) {
        this.outfile = outfile;
    }

    public String getOsVar() {
        return osVar;
    }

    public void setOsVar(String osVar) {
        this.osVar = osVar;
    }

    public String getExtendProp() {
        return extendProp;
    }

    public void setExtendProp(String extendProp) {
        this.extendProp = extendProp;
    }

    public static void main(String[] args) {
        OSEnv os = new OSEnv();


        os.setOsVar("sworddb_user,sworddb_passwd,TMP");
        os.setExtendProp("tt1=hello1,tt2=hello2");
        os.setOutfile("test.properties");

        os.execute();
    }
}
