package tradeapp;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;

public final class LoginTask implements Runnable
{

    // Probes whether the first two characters parse as a number; the input is returned unchanged either way.
    private static String checkPrefix(String s)
    {
        try
        {
            new Integer(s.substring(0, 2));
        }
        catch(Exception exception)
        {
            s = s;
        }
        return s;
    }

    private String fetchServerInfo()
    {
        String s = "";
        String s1 = (new StringBuilder("http://updates.example/vtrade/vtrade_")).append(serverSuffix).append("/server.inf").toString().toLowerCase();
        try
        {
            URL url;
            InputStream inputstream = (url = new URL(s1)).openStream();
            BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
            int i;
            while((i = bufferedinputstream.read()) != -1) 
                s = (new StringBuilder(String.valueOf(s))).append((char)i).toString();
        }
        catch(MalformedURLException malformedurlexception)
        {
            System.err.println("Invalid URL");
        }
        catch(IOException ioexception)
        {
            System.err.println((new StringBuilder("I/O Error - ")).append(ioexception).toString());
        }
        return s;
    }

    private static String readServerInfo()
    {
        String s = null;
        RandomAccessFile randomaccessfile = null;
        try
        {
            randomaccessfile = new RandomAccessFile((new StringBuilder(String.valueOf(Vtrade.infDir))).append("Server.inf").toString(), "rw");
            s = TextUtil.cutAt(randomaccessfile.readLine(), "|");
            randomaccessfile.close();
        }
        catch(Exception exception)
        {
            try
            {
                randomaccessfile.close();
            }
            catch(Exception exception1) { }
        }
        return s;
    }

    private static void writeServerInfo(String s)
    {
        RandomAccessFile randomaccessfile = null;
        try
        {
            randomaccessfile = new RandomAccessFile((new StringBuilder(String.valueOf(Vtrade.infDir))).append("Server.inf").toString(), "rw");
            randomaccessfile.seek(0L);
            randomaccessfile.writeBytes((new StringBuilder(String.valueOf(s))).append("\r\n").toString());
            randomaccessfile.close();
        }
        catch(Exception exception)
        {
            try
            {
                randomaccessfile.close();
            }
            catch(IOException ioexception) { }
        }
    }

    // XORs each character with a repeating key and returns the result as two-digit uppercase hex.
    private static String encodeXorHex(String s)
    {
        String s1 = "";
        try
        {
            String s2 = "197010041977110219801208";
            for(int i = 1; i <= s.length(); i++)
            {
                int j = new Integer(s.charAt(i - 1) ^ s2.charAt(i % s2.length()));
                String s3;
                if((s3 = Integer.toHexString(j).toUpperCase()).length() == 1)
                    s3 = (new StringBuilder("0")).append(s3).toString();
                s1 = (new StringBuilder(String.valueOf(s1))).append(s3).toString();
            }

        }
        catch(Exception exception)
        {
            s1 = s1;
        }
        return s1;
    }


}
