package tradeapp;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Preloader Class Loads the Preloader
 */
public final class Preloader {

    
    private JFrame frame;
    private JProgressBar progressBar; 
    
    //Version label initialize
    private JLabel versionLabel = new JLabel("Vtrade v"+Vtrade.VERSION,JLabel.CENTER);
    //Loading label Initiallize 
    private JLabel loadingLabel = new JLabel("Vtrade Trading Application is loading, please wait .... ", JLabel.CENTER);
    //Background add to the form
    private JLabel splashLabel = new JLabel(new ImageIcon(TradeClient.class.getResource("splash.png")));
    

    /**
     * Builds and shows the splash, then runs the whole animation before returning, so the calling
     * thread is blocked for about 2.7 s. Components added first are drawn on top, which keeps the
     * splash image, added last, behind the bar and labels.
     */
    Preloader() {
        //Frame Initialize
        frame = new JFrame();
        //Set Layout
        frame.getContentPane().setLayout(null);
        // Remove the border of the form
        frame.setUndecorated(true);
        // Set the Size of the form
        frame.setSize(600, 300);
        //set to Center
        frame.setLocationRelativeTo(null);
        
        frame.getContentPane().setBackground(new Color(1.0F, 1.0F, 1.0F, 0.0F));
        //Set the form Visible
        frame.setVisible(true);
        // A window background with alpha below one is accepted only because the frame was made
        // undecorated above.
        frame.setBackground(new Color(1.0F, 1.0F, 1.0F, 0.0F));
        
        /**
        * Progress Bar Configuration
        */    
        
        progressBar = new JProgressBar();
        
        // Progressbar design
        //-------------------
        
        //Progressbar set loacation
        progressBar.setBounds(100,240,400,30);
        //Set border painted true
        progressBar.setBorderPainted(true);
        //Set String painted true
        progressBar.setStringPainted(true);
        //Set opaque false
        progressBar.setOpaque(false);
        //set the background color
        progressBar.setBackground(new Color(255,0,0));
        //set the fore color
        progressBar.setForeground(new Color(49,105,236));
        //Set the starting Value to zero for progress
        progressBar.setValue(0);
        //Add the progress bar to the frame
        frame.add(progressBar);
        
        
        /**
        * Label Text Configuration
        */    
        //-------------------
        //set the font of the version text
        versionLabel.setFont(new Font("arial",Font.BOLD,30));
        // Set the location
        versionLabel.setBounds(0,20,600,40);
        // Set the color of the text
        versionLabel.setForeground(new Color(49,105,236));
        //set the font of the loading text
        loadingLabel.setFont(new Font("arial",Font.BOLD,12));
        // set the location
        loadingLabel.setBounds(0,270,600,40);
        //set the color of the text
        loadingLabel.setForeground(new Color(160,160,160));
        // Add the Label to the Form
        frame.add(versionLabel);
        // Add the label to the Form 
        frame.add(loadingLabel);
        
        /**
        * Add the Background to the Form
        */ 
        //----------------------
        //Set the size of the background same as form
        splashLabel.setSize(600, 300);
        //Add the Background
        frame.add(splashLabel);
        
        // Call the Animate Progress method
        animateProgress();
    }

    
    /**
     * Animate Progress The amount of time that passes between each of these is
     * not the same.
     *
     */
    private void animateProgress() {
        // Steps 0 to 100 sleep 25 ms, except 21-31 at 5 ms, 43-58 at 50 ms and 71-73 at 15 ms:
        // 71×25 + 11×5 + 16×50 + 3×15 = 2675 ms.
        int i = 0;
        while (i <= 100) {
            try {
                if (i > 20 && i < 32) {
                    Thread.sleep(5);
                } else if (i > 42 && i < 59) {
                    Thread.sleep(50);
                } else if (i > 70 && i < 74) {
                    Thread.sleep(15);
                } else {
                    Thread.sleep(25);
                }
                progressBar.setValue(i);
                if (++i == 100) {
                    frame.dispose();
                }

            } catch (Exception e) {
                // An interrupted sleep skips the increment, so the same step is retried rather
                // than ending the loop.
                e.printStackTrace();
            }
        }
    }
}
