// Stand-in for com.google.android.gms:play-services-oss-licenses (the OSS licences plugin), which no
// registry here serves. The real activity lists the licences the Gradle plugin collected at build
// time; this build has no such list, so the screen only shows its title.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView text = new TextView(this);
        text.setText("Open source licenses");
        setContentView(text);
    }
}
