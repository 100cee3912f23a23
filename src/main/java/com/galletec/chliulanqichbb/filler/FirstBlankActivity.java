/*
 * Activity whose onCreate shows the ch_com_galletec_chliulanqichbb_avxohh_activity_lwsfhc layout
 * by resource ID after base Activity setup.
 */
package com.galletec.chliulanqichbb.filler;

import android.app.Activity;
import android.os.Bundle;

import com.galletec.chliulanqichbb.R;

public class FirstBlankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch_com_galletec_chliulanqichbb_avxohh_activity_lwsfhc);
    }
}
