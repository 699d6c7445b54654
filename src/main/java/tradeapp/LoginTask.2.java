package tradeapp;
import java.net.Socket;

import javax.swing.JOptionPane;

public final class LoginTask implements Runnable {

    @Override
    public final void run() {
    
    // ok is true only when userId starts with a digit; a null or empty userId throws here and
    // leaves ok false.
    try{new Integer(userId.substring(0,1));ok=true;}catch( Exception e){ok=false;}
    // A digit-led userId is itself the host and both fallback hosts, and only this path honours
    // saveSettings.
    if(this.ok){
        this.serverPort=5004;
        this.sessionToken=userId;
        this.deviceId=userId;
        this.serverHost=this.userId;
        if(this.saveSettings)
        {
            saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.sessionToken+"|"
            +this.deviceId+"|");
        }
    }
    else {
        this.serverPort=5004;
        String serverDt=loadServerInfo();
        // The saved record is reused only when its first '|' field matches userId, ignoring case.
        if (serverDt!=null && this.userId.equalsIgnoreCase( serverDt.substring(0,serverDt.indexOf('|'))) ){
            String values[] = StringUtil.split(serverDt,"|");
            this.serverHost = normalizeHost(values[1].trim());
            this.sessionToken = normalizeHost(values[2].trim());
            // The record may lack a fourth field; deviceId then keeps its previous value.
            try{
                this.deviceId = normalizeHost(values[3].trim()); }
            catch (Exception ei){}
                    }else {
                String serverTo=this.defaultServers();
                try{
                    // defaultServers is read as three CRLF-separated lines: main host, then two
                    // fallbacks.
                    String serverDts[] = StringUtil.split(serverTo,"\r\n");
                     this.serverPort=5004;
                     this.serverHost = normalizeHost(serverDts[0].trim());
                     this.sessionToken = normalizeHost(serverDts[1].trim());
                     this.deviceId = normalizeHost(serverDts[2].trim());

                     // Defaults are saved even when saveSettings is false, so the next run finds a
                     // record for this user.
                     saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.sessionToken+"|"
                     +this.deviceId+"|");
                }catch(Exception e11){}
            }
        }
        
        try {
            this.socket = new Socket(this.serverHost, this.serverPort);
            if (!login(this.serverHost)){
                // a failed login throws here, so the catch below tries the other hosts
                for(int sd=0;sd<1;sd++)
                System.out.print(9211/sd);
            }
       } catch (Exception e) {
            // Digit-led ids get no fallback hosts.
            if(this.ok){
                if(this.parentFrame != null){
                    this.parentFrame.stopWaiting();
                    JOptionPane.showMessageDialog(this.parentFrame,"Unable to connect with Server, Please check Connection and try to Log In Again.");
                    return;
                }
                this.showError("Unable to connect with Server, Please check Connection and try to Log In Again.");
                return;
            }
             // Fallbacks are tried in order; once a socket opens, a failed login is ignored and no
             // later host is tried.
             try {
                this.socket = new Socket(this.sessionToken, this.serverPort);
                
                try {
                    login(this.sessionToken);
                } catch (Exception e1) {
                }
                return;
            } catch (Exception e1) {
                try {
                    this.socket = new Socket(this.deviceId, this.serverPort);
                    try {
                        login(this.deviceId);
                    } catch (Exception e2) {
                    }
                    return;
                    }catch(Exception e2){

                            String values[] = null;

                                // Once every host has failed, the defaults are reloaded and saved
                                // so the next attempt starts from them.
                                try {
                                    values=StringUtil.split(this.defaultServers(),"\r\n");

                                    this.serverPort=5004;
                                    this.serverHost = normalizeHost(values[0].trim());
                                    this.sessionToken = normalizeHost(values[1]);
                                    this.deviceId = normalizeHost(values[2]);
                                
                                    saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.sessionToken+"|"
                                    +this.deviceId+"|");
                                } catch (Exception e3) {
                                }
                                
                            
                            if(this.parentFrame != null){
                              this.parentFrame.stopWaiting();
                              JOptionPane.showMessageDialog(this.parentFrame,"Unable to connect with Server, Please check Connection and try to Log In Again.");
                              return;
                             }
                            this.showError("Unable to connect with Server, Please check Connection and try to Log In Again.");
                            return;
                    } 
                
                }
            
            }
        return;
    }


}
