/*
 * Shows the channel screen: a list of channel images whose taps hand a fixed HLS playlist address
 * to an external video player, plus two image buttons that open fixed web pages. onCreate wires
 * the buttons, then checks whether the player's package is installed and, if not, shows a dialog
 * that either opens its store page or shows a notice, and both choices close the activity. The
 * list and its click handler are still set up in either case, because the dialog does not block.
 * Back press goes through a confirmation dialog instead of closing at once.
 */
package com.braderex.moonapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

/**
 * The click handler below has 56 cases, 0 to 55, the same count as the entries in images handed to
 * the adapter, so adding or reordering a channel means changing the image array and the matching
 * case together.
 */
public class Tv extends Activity {



    //to list that hold a Id of list Item

    int images[] = {R.drawable.ch1, R.drawable.ch2, R.drawable.ch3, R.drawable.ch4, R.drawable.ch5, R.drawable.ch6,
            R.drawable.ch7, R.drawable.ch8, R.drawable.ch9, R.drawable.ch10, R.drawable.ch11, R.drawable.ch12,
            R.drawable.ch13, R.drawable.ch14, R.drawable.ch15, R.drawable.ch16, R.drawable.ch17, R.drawable.ch18,
            R.drawable.ch19, R.drawable.ch20, R.drawable.ch21, R.drawable.ch22, R.drawable.ch23, R.drawable.ch24,
            R.drawable.ch25, R.drawable.ch26, R.drawable.ch27, R.drawable.ch28, R.drawable.ch29, R.drawable.ch30,
            R.drawable.ch31, R.drawable.ch32, R.drawable.ch33, R.drawable.ch34, R.drawable.ch35, R.drawable.ch36,
            R.drawable.ch37, R.drawable.ch38, R.drawable.ch39, R.drawable.ch40, R.drawable.ch41, R.drawable.ch42,
            R.drawable.ch43, R.drawable.ch44, R.drawable.ch45, R.drawable.ch46, R.drawable.ch47, R.drawable.ch48,
            R.drawable.ch49, R.drawable.ch50, R.drawable.ch51, R.drawable.ch52, R.drawable.ch53, R.drawable.ch54,
            R.drawable.ch55, R.drawable.ch56};

    //to List that hold Name of List Items

    String[] name = {"Ch1","Ch2","Ch3","Ch4","Ch5","Ch6","Ch7","Ch8","Ch9","Ch10","Ch11","Ch12","Ch13","Ch14",
            "Ch15","Ch16","Ch17","Ch18","Ch19","Ch20","Ch21","Ch22","Ch23","Ch24","Ch25","Ch26","Ch27","Ch28","Ch29",
            "Ch30","Ch31","Ch32","Ch33","Ch34","Ch35","Ch36","Ch37","Ch38","Ch39","Ch40","Ch41","Ch42","Ch43","Ch44","Ch45",
            "Ch46","Ch47","Ch48","Ch49","Ch50","Ch51","Ch52","Ch53","Ch54","Ch55","Ch56","Ch57"};




    //to show a popup alert with two options [ Yes or Back ] when press the back button
    @Override
    public void onBackPressed() {

        // Builds and shows the dialog in one chain and does not call super.onBackPressed, so
        // pressing back never closes the screen by itself; only the positive button's listener
        // calls finish, while the negative button passes a null listener, which just dismisses the
        // dialog and leaves the activity open.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Moon App")
                .setMessage("هل انت متأكد من اغلاق البرنامج ؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends this activity; because the splash activity finished itself before
                        // starting this one, no screen of the app remains behind it.
                        finish();
                    }

                }).setNegativeButton("العودة", null).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up the image buttons and the
        // list inside this layout; called earlier they would return null and the
        // setOnClickListener calls would fail with a NullPointerException.
        setContentView(R.layout.activity_tv);


        //to share button
        ImageButton shareButton = findViewById(R.id.imageshare);
        // Opens a fixed page with ACTION_VIEW and no package, so the system chooses any app that
        // can show http links; if none is available startActivity throws
        // ActivityNotFoundException, which nothing here catches.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page address is fixed in code, so pointing the button elsewhere means
                // editing this string.
                String url = "http://10.10.5.25/ep/";

                Intent i = new Intent(Intent.ACTION_VIEW);

                i.setData(Uri.parse(url));

                startActivity(i);
            }
        });



        //to cinema button
        ImageButton cinemaButton = findViewById(R.id.imagecinema);
        // Same steps as the share button, only with another fixed page, so the same rule holds:
        // startActivity needs some installed app that handles http links.
        cinemaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "http://10.10.5.25/cinma/";

                Intent i = new Intent(Intent.ACTION_VIEW);

                i.setData(Uri.parse(url));

                startActivity(i);
            }
        });


        //to check whether the vlc app is installed
        boolean vlcInstalled = appInstalled("org.videolan.vlc");

        //if vlc not installed on the device display message to download it
        if(!vlcInstalled) {
            // Runs only when the player's package is missing. show does not block, so onCreate
            // goes on to build the list below while the dialog is up, and the list's intents stay
            // bound to that same package until the user picks a button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("تحذير");
            builder.setMessage(" VLC يرجى تحميل برنامج ");
            // The negative button shows a long toast from the application context, which outlives
            // this activity, and then finishes, so declining the download closes the channel
            // screen.
            builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "تم الالغاء",
                            Toast.LENGTH_LONG).show();


                    finish();

                }
            });

            // The positive button sends the user to the player's store listing and then finishes
            // this screen, so on return the app has to be started again from the splash screen,
            // which repeats the installation check.
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Pinning the intent to the store app's package makes the listing open there
                    // rather than in a chooser; when that package is absent startActivity throws
                    // ActivityNotFoundException instead of falling back to a browser.
                    intent.setPackage("com.android.vending");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc"));
                    startActivity(intent);
                    finish();



                }
            });
            builder.show();
        }










        //to list view
        ListView list;


        list = findViewById(R.id.fruite);





        // Only the images array reaches the adapter, so the number of rows and what each row shows
        // come from it; the position given to the click listener is the row's index within that
        // adapter, starting at 0.
        CustomListViewAdapter adapter = new CustomListViewAdapter(this, images);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap builds a fresh intent, so the package, address and type set for one
                // channel never carry over to the next tap.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Pinning the intent to the player package is why onCreate checks that package
                // first: if it is not installed, startActivity in every case below throws
                // ActivityNotFoundException, which is not caught.
                intent.setPackage("org.videolan.vlc");
                // Maps the zero-based row position to its stream; for example, tapping the fourth
                // row gives position 3, which takes case 3 and opens the ch4 playlist path.
                switch (position){
                    case 0:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch1/ch1_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch2/ch2_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 2:
                        // This row asks for the 240 form of its playlist where most rows ask for
                        // 360; the quality is chosen only by this path, so switching it means
                        // editing the string.
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch3/ch3_240.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 3:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch4/ch4_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 4:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch5/ch5_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 5:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch6/ch6_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 6:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch7/ch7_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 7:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch8/ch8_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 8:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch9/ch9_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 9:
                        // From case 9 on, most rows use a second stream host, and the port in each
                        // address varies between cases, so a host or port change has to be made in
                        // every affected case separately.
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/sport/ch10/ch10_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 10:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/sport/ch11/ch11_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 11:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/sport/ch12/ch12_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 12:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/sport/ch13/ch13_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 13:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/sport/ch14/ch14_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 14:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/sport/ch15/ch15_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 15:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6003/sport/ch14/ch14_240.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 16:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch21/ch21_240.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 17:
                        intent.setDataAndType(Uri.parse("http://stream.shabakaty.com:6001/sport/ch20/ch20_240.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 18:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/sport/ch19/ch19_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 19:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/sport/ch20/ch20_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 20:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/sport/ch21/ch21_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 21:
                        // Cases 21 to 23 and 25 to 27 point at a third host given by a bare
                        // network address, with chunklist playlist names rather than the channel
                        // paths the other rows use, so they only play when that host is reachable
                        // from the device's network.
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/kas2/chunklist_w663420005.m3u8"), "video/*");
                        startActivity(intent);



                        break;
                    case 22:
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/ad1/chunklist_w1019153632.m3u8"), "video/*");
                        startActivity(intent);


                        break;
                    case 23:
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/osnm/chunklist_w905889734.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 24:
                        // Case 24 and case 49 open the same playlist, so those two rows lead to
                        // one stream.
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch10/ch10_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 25:
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/osnm/chunklist_w1643751021.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 26:
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/yah2/chunklist_w40108017.m3u8"), "video/*");
                        startActivity(intent);


                        break;
                    case 27:
                        intent.setDataAndType(Uri.parse("http://192.168.255.38/live/mbcDR/chunklist_w1721435083.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 28:
                        // Cases 28 to 55 group the remaining rows by the category segment of the
                        // path, each on one of the second host's ports; inside a group only the
                        // channel number in the path differs.
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/series/ch1/ch1_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 29:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/series/ch5/ch5_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 30:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/series/ch7/ch7_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 31:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/series/ch6/ch6_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 32:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/enter/ch1/ch1_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 33:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/enter/ch2/ch2_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 34:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/enter/ch3/ch3_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 35:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/enter/ch4/ch4_360.m3u8"), "video/*");
                        startActivity(intent);

                        break;
                    case 36:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch5/ch5_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 37:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch6/ch6_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 38:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch7/ch7_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 39:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch9/ch9_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 40:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch10/ch10_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 41:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/enter/ch11/ch11_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 42:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/kids/ch1/ch1_240.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 43:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/kids/ch2/ch2_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 44:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/kids/ch4/ch4_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 45:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch4/ch4_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 46:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch5/ch5_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 47:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch6/ch6_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 48:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch8/ch8_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 49:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch10/ch10_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 50:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6002/movies/ch11/ch11_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 51:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/movies/ch13/ch13_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 52:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/movies/ch14/ch14_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 53:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6003/movies/ch15/ch15_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 54:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/movies/ch17/ch17_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;
                    case 55:
                        intent.setDataAndType(Uri.parse("http://stream.elcld.com:6001/movies/ch19/ch19_360.m3u8"), "video/*");
                        startActivity(intent);
                        break;


                        // Positions past 55 fall here and start no intent; with 56 images in the
                        // adapter's array, this is reached only if the adapter reports more rows
                        // than that.
                        default:

                            break;



                }

            }
        });

    }







    //to check whether the given app package is installed
    private boolean appInstalled(String packageName) {
        // Asks the package manager for the package's info and treats a successful lookup as
        // installed; the returned PackageInfo is discarded, because only whether the call throws
        // matters.
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            // GET_ACTIVITIES also asks for the activity list; the answer here depends only on the
            // lookup succeeding, not on that list.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the package manager's signal that no package with that name
            // is visible, and it maps to false; any other exception is not caught and escapes to
            // onCreate.
            app_installed = false;
        }
        return app_installed;
    }


}
