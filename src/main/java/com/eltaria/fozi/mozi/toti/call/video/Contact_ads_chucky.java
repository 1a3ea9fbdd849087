/*
 * Shows a screen of up to ten app slots, each with a call button. Tapping a button opens a modal
 * dialog that advertises the matching app and offers to open its store page. onCreate sets the
 * layout, wires the ten call buttons to this activity's onClick, and hides rows whose package name
 * string is empty. onClick maps the tapped button id to one of ten dialog builders, which differ
 * only in which numbered drawable and string resources they read. The dialog, its widgets and the
 * install intent live in shared fields that each new dialog overwrites, so the dialog listeners
 * act on whatever those fields hold when they are clicked.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity itself is the single click listener for all ten call buttons. The install, close
 * and back buttons use their own anonymous listeners instead.
 */
public class Contact_ads_chucky extends AppCompatActivity implements View.OnClickListener {
    /**
     * adImage, installButton and closeButton are reassigned from each newly inflated dialog view.
     * The ten call buttons are set once, in bindCallButtons.
     */
    ImageView backButton, adImage, installButton, closeButton, callButton1, callButton2, callButton3, callButton4, callButton5, callButton6, callButton7, callButton8, callButton9, callButton10;
    TextView adName, adNumber;
    /**
     * Holds only the most recently created ad dialog. Every showAdDialog method replaces it, and
     * both dialog buttons cancel through this field rather than through a local reference.
     */
    AlertDialog dialog;
    /**
     * Toast text shown when no installed activity can open the store page for a slot.
     */
    String noAppMessage = "There is no app available for this task";
    /**
     * Rebuilt on every install tap, so it never carries the URI of an earlier slot.
     */
    Intent installIntent;
    /**
     * Row containers found in setupAppRows. Row N pairs with package_name_app_N, except that row 1
     * uses the unnumbered linearLayout id.
     */
    LinearLayout appRow1, appRow2, appRow3, appRow4, appRow5, appRow6, appRow7, appRow8, appRow9, appRow10;
    /**
     * Prefix to which a slot's package name is appended. With package name a.b, the intent URI is
     * this prefix followed directly by a.b.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=";

    // True if some installed activity can handle the intent.
    public boolean canResolve(Intent intent) {
        // MATCH_DEFAULT_ONLY limits the query to activities that declare CATEGORY_DEFAULT. Those
        // are the activities startActivity can use for an implicit intent, so a non-empty list
        // means the later launch has a target.
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Must run after setContentView, because each findViewById here searches the activity's
     * content layout. An id missing from that layout returns null, and the matching
     * setOnClickListener below would then throw NullPointerException.
     */
    public void bindCallButtons() {
        callButton1 = findViewById(R.id.call_1);
        callButton2 = findViewById(R.id.call_2);
        callButton3 = findViewById(R.id.call_3);
        callButton4 = findViewById(R.id.call_4);
        callButton5 = findViewById(R.id.call_5);
        callButton6 = findViewById(R.id.call_6);
        callButton7 = findViewById(R.id.call_7);
        callButton8 = findViewById(R.id.call_8);
        callButton9 = findViewById(R.id.call_9);
        callButton10 = findViewById(R.id.call_10);
        // Registering the activity itself lets onClick dispatch on the view id instead of needing
        // ten separate listener objects.
        callButton1.setOnClickListener(this);
        callButton2.setOnClickListener(this);
        callButton3.setOnClickListener(this);
        callButton4.setOnClickListener(this);
        callButton5.setOnClickListener(this);
        callButton6.setOnClickListener(this);
        callButton7.setOnClickListener(this);
        callButton8.setOnClickListener(this);
        callButton9.setOnClickListener(this);
        callButton10.setOnClickListener(this);
    }

    /**
     * Builds and shows the ad dialog for slot 1, then fills it with the slot-1 drawable and
     * strings. The widgets are looked up on the inflated view itself, so the lookups work even
     * though they run after show().
     */
    public void showAdDialog1() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        // Inflating with a null parent drops the root element's layout parameters. The dialog
        // supplies the container once setView is applied.
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // only the install and close buttons can end it.
        dialogBuilder.setView(view1).setCancelable(false);
        // Overwrites the shared dialog field. From here on, every cancel() call refers to this
        // instance until another dialog is built.
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_1);
        // The fixed text is prefixed to the slot's app name string. For an app name X the line
        // reads Install Calling X, and the number line below shows the separate _number string
        // unchanged.
        adName.setText("Install Calling " + getString(R.string.name_app_ads_1));
        adNumber.setText(getString(R.string.name_app_ads_1_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI is storeUrl plus the slot-1 package name string, wrapped in an
                // ACTION_VIEW intent.
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_1)));
                // Checking first keeps startActivity from throwing ActivityNotFoundException when
                // nothing can handle the intent. In that case the user sees noAppMessage instead.
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the dialog closes whether or not the store page
                // opened.
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without building any intent, leaving the activity screen as it
                // was.
                dialog.cancel();
            }
        });
    }

    /**
     * Same flow as showAdDialog1, using slot 2's icon_ads_2, name_app_ads_2, name_app_ads_2_number
     * and package_name_app_2.
     */
    public void showAdDialog2() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View v2 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(v2).setCancelable(false);
        // Replacing the field here means a close tap on any earlier dialog would now cancel this
        // one instead.
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = v2.findViewById(R.id.img_ads);
        installButton = v2.findViewById(R.id.installCall);
        closeButton = v2.findViewById(R.id.close_unlocked);
        adName = v2.findViewById(R.id.name_ads);
        adNumber = v2.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_2);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_2));
        adNumber.setText(getString(R.string.name_app_ads_2_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the package-name resource differs from the other slots; the storeUrl prefix
                // is shared by all ten.
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_2)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 3 version of the dialog flow, reading icon_ads_3 and the name_app_ads_3,
     * name_app_ads_3_number and package_name_app_3 strings.
     */
    public void showAdDialog3() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_3);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_3));
        adNumber.setText(getString(R.string.name_app_ads_3_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_3)));
                // When no activity resolves, the toast is the only feedback, and the dialog still
                // closes on the following line.
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }

                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 4 version, reading icon_ads_4 and the slot-4 name, number and package strings.
     */
    public void showAdDialog4() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        // setBackgroundResource puts the icon behind the ImageView's content rather than setting
        // it as the image source.
        adImage.setBackgroundResource(R.drawable.icon_ads_4);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_4));
        adNumber.setText(getString(R.string.name_app_ads_4_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_4)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 5 version, reading icon_ads_5 and the slot-5 name, number and package strings.
     */
    public void showAdDialog5() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_5);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_5));
        adNumber.setText(getString(R.string.name_app_ads_5_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty package_name_app_5 would still yield a URI equal to storeUrl alone.
                // setupAppRows hides the row for an empty package name.
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_5)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 6 version, reading icon_ads_6 and the slot-6 name, number and package strings.
     */
    public void showAdDialog6() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_6);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_6));
        adNumber.setText(getString(R.string.name_app_ads_6_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_6)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                // Cancelling after startActivity means the dialog is already gone when the user
                // comes back from the store page.
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 7 version, reading icon_ads_7 and the slot-7 name, number and package strings.
     */
    public void showAdDialog7() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_7);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_7));
        adNumber.setText(getString(R.string.name_app_ads_7_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_7)));
                if (canResolve(installIntent)) {
                    // startActivity runs only after canResolve returned true for this same intent
                    // object.
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 8 version, reading icon_ads_8 and the slot-8 name, number and package strings.
     */
    public void showAdDialog8() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_8);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_8));
        adNumber.setText(getString(R.string.name_app_ads_8_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_8)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 9 version, reading icon_ads_9 and the slot-9 name, number and package strings.
     */
    public void showAdDialog9() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_9);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_9));
        adNumber.setText(getString(R.string.name_app_ads_9_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_9)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Slot 10 version, reading icon_ads_10 and the slot-10 name, number and package strings. Its
     * button case sits second in onClick's switch.
     */
    public void showAdDialog10() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Contact_ads_chucky.this, R.style.MyAlertDialogStyle);
        View view1 = getLayoutInflater().inflate(R.layout.dialog, null);
        dialogBuilder.setView(view1).setCancelable(false);
        dialog = dialogBuilder.create();
        dialog.show();
        adImage = view1.findViewById(R.id.img_ads);
        installButton = view1.findViewById(R.id.installCall);
        closeButton = view1.findViewById(R.id.close_unlocked);
        adName = view1.findViewById(R.id.name_ads);
        adNumber = view1.findViewById(R.id.number_phone);
        adImage.setBackgroundResource(R.drawable.icon_ads_10);
        adName.setText("Install Calling " + getString(R.string.name_app_ads_10));
        adNumber.setText(getString(R.string.name_app_ads_10_number));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + getString(R.string.package_name_app_10)));
                if (canResolve(installIntent)) {
                    startActivity(installIntent);
                } else {
                    Toast.makeText(Contact_ads_chucky.this.getApplicationContext(), noAppMessage, Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like every close button, it reaches the dialog only through the shared field.
                dialog.cancel();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Case order does not affect dispatch, since each case matches one id. A view id outside
        // call_1 to call_10 matches no case, and the click does nothing.
        switch (view.getId()) {
            case R.id.call_1:
                showAdDialog1();
                break;
            case R.id.call_10:
                showAdDialog10();
                break;
            case R.id.call_2:
                showAdDialog2();
                break;
            case R.id.call_3:
                showAdDialog3();
                break;
            case R.id.call_4:
                showAdDialog4();
                break;
            case R.id.call_5:
                showAdDialog5();
                break;
            case R.id.call_6:
                showAdDialog6();
                break;
            case R.id.call_7:
                showAdDialog7();
                break;
            case R.id.call_8:
                showAdDialog8();
                break;
            case R.id.call_9:
                showAdDialog9();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because bindCallButtons, setupAppRows and the back-button
        // lookup all search it for views.
        setContentView(R.layout.fragment_more_number);
        // Call buttons are bound even in rows that setupAppRows then hides. A GONE row is not
        // drawn and receives no taps.
        bindCallButtons();
        setupAppRows();
        backButton = findViewById(R.id.back_to_home);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends this activity, so the user returns to the screen that launched it.
                finish();
            }
        });
    }

    // Hides the row of every app slot whose package name is left empty.
    public void setupAppRows() {
        // Each row is fetched and tested on its own. A non-empty package name leaves the row at
        // whatever visibility the layout gives it.
        appRow1 = findViewById(R.id.linearLayout);
        // isEmpty is true only for a zero-length string. A package name made only of spaces is not
        // empty, so its row stays visible.
        if (getString(R.string.package_name_app_1).isEmpty())
            appRow1.setVisibility(View.GONE);
        appRow2 = findViewById(R.id.linearLayout2);
        if (getString(R.string.package_name_app_2).isEmpty())
            appRow2.setVisibility(View.GONE);
        appRow3 = findViewById(R.id.linearLayout3);
        if (getString(R.string.package_name_app_3).isEmpty())
            appRow3.setVisibility(View.GONE);
        appRow4 = findViewById(R.id.linearLayout4);
        if (getString(R.string.package_name_app_4).isEmpty())
            appRow4.setVisibility(View.GONE);
        appRow5 = findViewById(R.id.linearLayout5);
        if (getString(R.string.package_name_app_5).isEmpty())
            appRow5.setVisibility(View.GONE);
        appRow6 = findViewById(R.id.linearLayout6);
        if (getString(R.string.package_name_app_6).isEmpty())
            appRow6.setVisibility(View.GONE);
        appRow7 = findViewById(R.id.linearLayout7);
        if (getString(R.string.package_name_app_7).isEmpty())
            appRow7.setVisibility(View.GONE);
        appRow8 = findViewById(R.id.linearLayout8);
        if (getString(R.string.package_name_app_8).isEmpty())
            appRow8.setVisibility(View.GONE);
        appRow9 = findViewById(R.id.linearLayout9);
        if (getString(R.string.package_name_app_9).isEmpty())
            appRow9.setVisibility(View.GONE);
        appRow10 = findViewById(R.id.linearLayout10);
        // GONE, unlike INVISIBLE, also frees the row's space, so the rows that remain close up the
        // gap.
        if (getString(R.string.package_name_app_10).isEmpty())
            appRow10.setVisibility(View.GONE);
    }
}
