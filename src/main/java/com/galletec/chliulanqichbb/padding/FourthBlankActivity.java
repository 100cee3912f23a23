/*
 * Activity that, after base setup in onCreate, sets the
 * ch_com_galletec_chliulanqichbb_bjtggb_activity_fgwwgc layout as its content by resource ID. Its
 * two static methods need no instance, and each prints the line Hello to standard output.
 */
package com.galletec.chliulanqichbb.padding;

import android.app.Activity;
import android.os.Bundle;

import com.galletec.chliulanqichbb.R;

public class FourthBlankActivity extends Activity {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String name) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch_com_galletec_chliulanqichbb_bjtggb_activity_fgwwgc);
    }
}
