/*
 * Shows a single screen that switches the device's Wi-Fi on and off and displays download and
 * upload byte counts, with a banner ad and a full-screen interstitial ad around it. On creation it
 * requests Wi-Fi on and sets the initial display from whether that request succeeded. After that,
 * the on/off state is tracked only through current_img, which the toggle and reload handlers both
 * read. The toggle handler flips that state and requests the matching Wi-Fi change, and the reload
 * handler only refreshes the counters. The interstitial is shown when it finishes loading and
 * again on reload whenever it is loaded.
 */
package com.lannelia.wificonnectapp;

import android.content.Context;
import android.graphics.Typeface;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity {
    ImageView buttonOff,reload;
    /**
     * Holds the drawable ID of the main image and doubles as the on/off flag. Only
     * R.drawable.main_off or R.drawable.main_open are ever assigned, so the click handlers branch
     * on it instead of asking WifiManager for the real radio state.
     */
    int current_img;
    int num = 0;
    private InterstitialAd interstitial; //기전면 광고 관련
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀 바 없애는 것.
        setContentView(R.layout.activity_main);
        // The ad unit is set before loadAd is called, and the same AdRequest is reused below for
        // both the banner and the interstitial.
        interstitial = new InterstitialAd(this); //광고 Unit ID
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdView adView = (AdView) this.findViewById(R.id.adView);
        //광고 요청을 로드
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest); //광고요청받기
        interstitial.loadAd(adRequest); //기전면 광고 요청에 대한 AdRequest를 초기화합니다.


        // When loading finishes, the interstitial is shown right away through displayInterstitial,
        // so it appears on launch without any user action.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                //이 줄은 광고 로딩이 완료되면 발생하며, 광고가 표시될 준비가 됩니다.
                displayInterstitial();
            }
        });

        TextView tx = (TextView)findViewById(R.id.textview);
        TextView tx1 = (TextView)findViewById(R.id.textview1);
        TextView tx2 = (TextView)findViewById(R.id.textview2);
        // One asset font is loaded once and applied to all three text views.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/TRANA.ttf");
        tx.setTypeface(custom_font);
        tx1.setTypeface(custom_font);
        tx2.setTypeface(custom_font);

        final WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE); //와이파이 관리
        buttonOff = (ImageView) findViewById(R.id.buttonOff); //와이파이 on/off ImageView
        reload =(ImageView)findViewById(R.id.reload); //새로고침ImageView
        // Starts from the off state so current_img always has one of the two values the handlers
        // check, even before the enable request below.
        current_img=R.drawable.main_off;
        final ImageView wifiImage = (ImageView)findViewById(R.id.imageView1);

        // The boolean returned by setWifiEnabled chooses the initial icons. Both branches show 0
        // bytes, because counters are only read on a tap.
        if (wifiManager.setWifiEnabled(true)){ //wifi를 켜는 데 성공하면 켜진 상태로 표시
                buttonOff.setImageResource(R.drawable.buttonoffa);
                current_img=R.drawable.main_open;
                wifiImage.setImageDrawable(getResources().getDrawable( R.drawable.main_open ) );
                TextView infoView1 = (TextView) findViewById(R.id.textview1);
                TextView infoView2 = (TextView) findViewById(R.id.textview2);
                String info1 =  "Download\n"+0 +" bytes\n";
                String info2 =  "Upload\n"+0 +" bytes\n";
                infoView1.setText(info1);
                infoView2.setText(info2);
        }
        else {
                buttonOff.setImageResource(R.drawable.buttonoff);
                current_img=R.drawable.main_off;
                wifiImage.setImageDrawable(getResources().getDrawable( R.drawable.main_off ) );
                TextView infoView1 = (TextView) findViewById(R.id.textview1);
                TextView infoView2 = (TextView) findViewById(R.id.textview2);
                String info1 =  "Download\n"+0 +" bytes\n";
                String info2 =  "Upload\n"+0 +" bytes\n";
                infoView1.setText(info1);
                infoView2.setText(info2);
        }

        // Each tap flips current_img, the button icon and the main image together, then requests
        // the matching Wi-Fi change. Two taps therefore return the display to its starting state,
        // whatever the radio actually did.
        buttonOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wifiManager.getConnectionInfo();

                    if(current_img==R.drawable.main_off) //wifi가 꺼진 상태로 표시되어 있을 경우
                    {
                        buttonOff.setImageResource(R.drawable.buttonoffa);
                        current_img = R.drawable.main_open;
                        wifiImage.setImageDrawable(getResources().getDrawable(R.drawable.main_open));
                        wifiManager.setWifiEnabled(true);
                        TextView infoView1 = (TextView) findViewById(R.id.textview1);
                        TextView infoView2 = (TextView) findViewById(R.id.textview2);
                        // TrafficStats totals count all network interfaces since boot, not just
                        // Wi-Fi. If 5,000,000 bytes have been received, the text reads "Download",
                        // then "5000000 bytes" on the next line.
                        String info1 = "Download\n" + TrafficStats.getTotalRxBytes() + " bytes\n";
                        String info2 = "Upload\n" + TrafficStats.getTotalTxBytes() + " bytes\n";
                        infoView1.setText(info1);
                        infoView2.setText(info2);}
                    else if (current_img == R.drawable.main_open) //wifi가 켜진 상태로 표시되어 있을 경우
                    {
                        buttonOff.setImageResource(R.drawable.buttonoff);
                        current_img = R.drawable.main_off;
                        wifiImage.setImageDrawable(getResources().getDrawable(R.drawable.main_off));
                        wifiManager.setWifiEnabled(false);
                        TextView infoView1 = (TextView) findViewById(R.id.textview1);
                        TextView infoView2 = (TextView) findViewById(R.id.textview2);
                        // While shown as off, the counters are displayed as 0 rather than read, so
                        // the real device totals are hidden until Wi-Fi is shown as on again.
                        String info1 = "Download\n" + 0 + " bytes\n";
                        String info2 = "Upload\n" + 0 + " bytes\n";
                        infoView1.setText(info1);
                        infoView2.setText(info2);
                    }
                }
        });

        // Reload never changes the Wi-Fi state. It only shows a loaded interstitial and rewrites
        // the counters according to current_img.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiManager.getConnectionInfo();
                if (interstitial.isLoaded()) { //전면 광고가 로드되었으면 표시
                    interstitial.show();
                }
                // Since current_img only ever holds these two IDs, exactly one branch runs on
                // every tap.
                if(current_img==R.drawable.main_off) //wifi가 꺼진 상태로 표시되어 있을 경우
                {
                    TextView infoView1 = (TextView) findViewById(R.id.textview1);
                    TextView infoView2 = (TextView) findViewById(R.id.textview2);
                    String info1 =  "Download\n"+0 +" bytes\n";
                    String info2 =  "Upload\n"+0 +" bytes\n";
                    infoView1.setText(info1);
                    infoView2.setText(info2);}

                else if (current_img == R.drawable.main_open) //wifi가 켜진 상태로 표시되어 있을 경우
                {
                        TextView infoView1 = (TextView) findViewById(R.id.textview1);
                        TextView infoView2 = (TextView) findViewById(R.id.textview2);
                        String info1 = "Download\n" + TrafficStats.getTotalRxBytes() + " bytes\n";
                        String info2 = "Upload\n" + TrafficStats.getTotalTxBytes() + " bytes\n";
                        infoView1.setText(info1);
                        infoView2.setText(info2);}
                }

        });

    }
    // 광고
    public void displayInterstitial() {
        // show is reached only once loading has finished. When called from onAdLoaded the check
        // normally passes, but it also makes the method harmless if called earlier.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
