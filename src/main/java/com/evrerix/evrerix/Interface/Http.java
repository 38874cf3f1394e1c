/*
 * Performs a blocking HTTP GET on the given URL and returns the response body decoded as UTF-8. It
 * returns null if anything fails, including a timeout or an error status that makes getInputStream
 * throw. Both the connect wait and the read wait are capped at 30000 ms.
 */
package com.evrerix.evrerix.Interface;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Http {
    private final static String Charset = "utf-8";
    private final static Integer Timeout = 30000;

    public static String HttpGet(String path){
        String res = null;
        HttpURLConnection conn = null;
        try{
            URL url = new URL(path);
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(Timeout);
            conn.setReadTimeout(Timeout);

            InputStreamReader reader = new InputStreamReader(conn.getInputStream(), Charset);
            StringBuilder sb = new StringBuilder();
            char[] buff = new char[1024];
            int len;
            // read returns -1 only at end of stream, and each chunk of up to 1024 chars is
            // appended.
            while((len = reader.read(buff)) >= 0){
                sb.append(buff, 0, len);
            }
            reader.close();

            res = sb.toString();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally{
            // Disconnecting also releases the stream when a read throws.
            if (conn != null) conn.disconnect();
        }
        return res;
    }
}
