/*
 * Builds the app's start screen. When a network connection exists, it fills six app cards and an
 * image slider from ThumbnailItem and SliderInfo, loads an interstitial ad, and connects a
 * ViewFlipper to a fling gesture detector; offline, these stay empty or unset. Button handlers
 * open store pages, rate or share the app, or show a grid dialog of apps, and most store links are
 * retried in a second form when no activity handles the first. Back presses show an exit dialog
 * whose content depends on connectivity. Static accessors expose the flipper and the four slide
 * animations to code that holds this activity.
 */
package go.great.ilockscreen.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.ThumbnailItem;
import unnamed.SliderInfo;
import unnamed.AppGridAdapter;
import unnamed.DeviceUtil;
import unnamed.BaseActivity;
import unnamed.ExitClickListener;
import unnamed.DismissClickListener;
import unnamed.ExitDialogListener;
import unnamed.ImageFlipper;
import unnamed.DialogDismissListener;
import unnamed.FlingGestureListener;

public class StartActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    /**
     * Set to this in onCreate; rate and share read the package name through it and showMoreApp
     * builds its dialog with it, so all of them rely on onCreate having run first.
     */
    Context context;
    public int childBeforeNext;
    public int childBeforePrevious;
    public MaterialDialog dialog;

    ArrayList sliderItems = new ArrayList();
    LinearLayout[] indicators = new LinearLayout[5];
    int[] pageIds = {R.id.page1, R.id.page2, R.id.page3};
    int delayMillis = 400;

    /**
     * imageIds and titleIds are parallel: index i pairs a card's icon view with its title view,
     * and setupAppCards fills both from apps.get(i). These two arrays and the images and titles
     * arrays must all keep the same length of six.
     */
    int[] imageIds = new int[]{R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};
    int[] titleIds = new int[]{R.id.textView22, R.id.textView222, R.id.textView2222, R.id.textView2222a, R.id.textView2222aa, R.id.textView2222aaa};
    CircleImageView images[] = new CircleImageView[6];
    TextView titles[] = new TextView[6];


    // slider
    private SliderLayout slider;
    // ad
    private InterstitialAd interstitialAd;

    private LayoutInflater inflater;
    private DisplayMetrics displayMetrics;
    private ViewFlipper flipper = null;
    /**
     * Starts as an empty list and stays empty offline; maddClick and showMoreApp treat that empty
     * list as having no apps to show.
     */
    ArrayList<ThumbnailItem> apps = new ArrayList<ThumbnailItem>();

    /**
     * Stays null offline; dispatchTouchEvent checks for that before using it.
     */
    private GestureDetector gestureDetector = null;
    /**
     * Created while the activity is constructed on the main thread, so the Runnable that
     * setupAppCards posts through it also runs on the main thread.
     */
    public Handler handler = new Handler();

    public static ViewFlipper getFlipper(StartActivity mainActivity)
    {
        return mainActivity.flipper;
    }
    /**
     * These four getters build a fresh Animation from the matching private factory on every call,
     * so callers never share one instance.
     */
    public static Animation getInFromRightAnimation(StartActivity mainActivity)
    {
        return mainActivity.createInFromRightAnimation();
    }
    public static Animation getOutToLeftAnimation(StartActivity mainActivity)
    {
        return mainActivity.createOutToLeftAnimation();
    }
    public static Animation getInFromLeftAnimation(StartActivity mainActivity)
    {
        return mainActivity.createInFromLeftAnimation();
    }
    public static Animation getOutToRightAnimation(StartActivity mainActivity)
    {
        return mainActivity.createOutToRightAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including the slider lookup that
        // runs whether or not the device is online.
        setContentView(R.layout.activity_main);
        context = this;
        slider = ((SliderLayout) findViewById(R.id.slider));
        if (isOnline()) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.loadInterstitial();
            // apps must be filled before setupAppCards, which reads its first six entries.
            this.apps = ThumbnailItem.getItems();
            this.sliderItems = SliderInfo.getItems();
            Log.w("size", sliderItems.size() + "");
            this.setupAppCards();
            for (int i = 0; i < sliderItems.size(); i++) {
                TextSliderView imageSlider = new TextSliderView(this);
                // Each slide shows the title and image of one SliderInfo and carries its package
                // id in a bundle under "extra", which onSliderClick reads back to build the store
                // link.
                imageSlider.description(((SliderInfo) sliderItems.get(i)).title)
                        .image(((SliderInfo) sliderItems.get(i)).image)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(this);
                imageSlider.bundle(new Bundle());
                imageSlider.getBundle().putString("extra", ((SliderInfo) sliderItems.get(i)).getPackageId());
                slider.addSlider(imageSlider);
            }
            slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            slider.setCustomAnimation(new DescriptionAnimation());
            // Slides advance every 4000 ms.
            slider.setDuration(4000);
            slider.addOnPageChangeListener(this);
        } else {

            // let the window extend beyond the screen edges on KitKat and newer
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 2000);
            }


        }
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        // Connectivity is checked a second time here, so the flipper and gesture detector are set
        // up only when this check also passes; otherwise flipper stays null and touches go only
        // through normal view dispatch.
        if (isOnline()) {
            this.loadInterstitial();
            this.apps = ThumbnailItem.getItems();
            flipper = (ViewFlipper) findViewById(R.id.flipper);
            gestureDetector = new GestureDetector(new FlingGestureListener(this));

        }

    }

    private void loadInterstitial() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Create the adRequest.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * action of the start button
     */
    public void start(View view) {
        // Home opens first, and the interstitial is shown over it only if it finished loading;
        // offline, interstitialAd is null and the check skips it.
        startActivity(new Intent(this, Activity_Home.class));
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * handle event press back button action show dialog_exit ketika keluar
     */
    @Override
    public void onBackPressed() {
        if (isOnline()) {


            // A new dialog is built on every back press and kept in the public dialog field, so it
            // stays reachable outside this method.
            dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_exit, false)
                    .build();
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A transparent window, so only the custom layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // These views are looked up inside the dialog's custom view, so dialog_exit must
            // contain nativeAd, txtExit and txtCancel for these casts and calls to work.
            NativeExpressAdView adView = (NativeExpressAdView) dialog.getCustomView().findViewById(R.id.nativeAd);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            final TextView txtExit = (TextView) dialog.getCustomView().findViewById(R.id.txtExit);
            final TextView txtCancel = (TextView) dialog.getCustomView().findViewById(R.id.txtCancel);
            txtExit.setOnClickListener(new ExitClickListener(this));
            txtCancel.setOnClickListener(new DismissClickListener(this));
            dialog.show();
        } else {
            // Offline there is no ad, so a plain confirm dialog is used, and a single
            // ExitDialogListener receives whichever button is pressed.
            new MaterialDialog.Builder(this)
                    .title(R.string.app_name)
                    .content("Are you sure to dailog_exit ?")
                    .positiveText("Exit")
                    .negativeText(android.R.string.cancel)
                    .onAny(new ExitDialogListener(this))
                    .build()
                    .show();
        }
    }

    // checks for an active network connection
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so both that case and a
        // network that is not yet connected count as offline.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * setup block app with icon and name
     */
    public void setupAppCards() {
        try {
            // Each pass fills card i from apps.get(i). With fewer than six apps, get throws and
            // the empty catch swallows it, so the remaining cards stay blank and the slide
            // Runnable is never scheduled.
            for (int i = 0; i < imageIds.length; i++) {
                Log.w("msg", imageIds.length + "-" + i);
                images[i] = (CircleImageView) findViewById(imageIds[i]);
                titles[i] = (TextView) findViewById(titleIds[i]);
                images[i].setImageBitmap(apps.get(i).getIcon());
                titles[i].setText(apps.get(i).getTitle());

            }
            // Starts the card rotation 5000 ms after the cards are filled; this is reached only
            // when all six cards were set without an exception.
            handler.postDelayed(slideRunnable, 5000);
        } catch (Exception ex) {
        }
    }

    /**
     * Field initializers run in declaration order during construction, so this Runnable already
     * exists when onCreate calls setupAppCards.
     */
    private Runnable slideRunnable = new ImageFlipper(this);

    /**
     * opens the store page of the tapped app card
     */
    public void maddClick(View view) {
        // Starts at 0, so a view whose id matches none of the six buttons opens the first card's
        // app.
        int id = 0;
        if (view.getId() == R.id.addClick1) {
            id = 0;
        } else if (view.getId() == R.id.addClick2) {
            id = 1;

        } else if (view.getId() == R.id.addClick3) {
            id = 2;

        } else if (view.getId() == R.id.addClick4) {
            id = 3;

        } else if (view.getId() == R.id.addClick5) {
            id = 4;

        } else if (view.getId() == R.id.addClick6) {
            id = 5;

        }
        // Offline the cards stay empty: apps holds no app to open.
        if (id >= apps.size()) {
            return;
        }
        // Tries the store app's market: URI first; when no activity handles it, the same package
        // id is opened as a Play web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + apps.get(id).getPackageId())));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(id).getPackageId())));
        }

    }

    /*
    *  SLIDER IAMGE ACTION
    */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The package id comes from the bundle attached in onCreate, with the same market-then-web
        // fallback as maddClick.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + slider.getBundle().get("extra").toString())));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + slider.getBundle().get("extra").toString())));
        }
    }


    /**
     * super.dispatchTouchEvent always runs first, so child views still receive the touch; when the
     * detector exists, its result replaces the view result as the return value.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // the gesture detector only exists when the activity started online
        if (gestureDetector == null) {
            return handled;
        }
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Starts one parent width to the right and slides to rest over 500 ms, speeding up as it goes.
     */
    private Animation createInFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
    /**
     * Moves from rest to one parent width to the left over 500 ms.
     */
    private Animation createOutToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }
    /**
     * Mirror of createInFromRightAnimation: enters from one parent width to the left.
     */
    private Animation createInFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }
    /**
     * Mirror of createOutToLeftAnimation: leaves toward the right by one parent width.
     */
    private Animation createOutToRightAnimation() {
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToRight.setDuration(500);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    /**
     * open this app's store page for rating
     */
    public void rate(View view) {
        final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        // safely play store / amazon store
        if (DeviceUtil.isAmazonDevice(this)) {
            rateIntent.setData(Uri.parse("amzn://apps/android?p=" + context.getPackageName().toLowerCase()));
        } else {
            rateIntent.setData(Uri.parse("market://details?id=" + context.getPackageName().toLowerCase()));
        }

        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase())));
        }
    }

    // open the developer page in the store
    public void more(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store page as its own task, which is not kept in history once the
        // user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Here the web page is tried first and the market: search is the fallback, the reverse
            // of the order used by the other store links.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:ExampleDeveloper")));
        }
    }

    // share a store link to this app
    public void share(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        intent.putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name));
        // The shared text is the Play web URL rather than a market: URI.
        intent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase());
        // createChooser always shows the app picker, so the user chooses where to share.
        startActivity(Intent.createChooser(intent, "Share link!"));
    }

    /**
     * show more dialog of Apps
     */
    public void showMoreApp(View view) {
        MaterialDialog appsDialog = new MaterialDialog.Builder(context)
                .backgroundColorRes(android.R.color.transparent)
                .customView(R.layout.apps_dialog, false)
                .build();
        appsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GridView grdApps = (GridView) appsDialog.getCustomView().findViewById(R.id.appGrid);
        grdApps.setSelection(1);
        RelativeLayout dialogLayout = (RelativeLayout) appsDialog.getCustomView().findViewById(R.id.dialog_layout);
        dialogLayout.setOnClickListener(new DialogDismissListener(this, appsDialog));//close dialog when click outside
        // The dialog is built before this check but shown only when apps has entries; offline,
        // apps is empty, so a toast appears instead.
        if (apps.size() > 0) {
            grdApps.setAdapter(new AppGridAdapter(this, apps));
            appsDialog.show();
        } else {
            Toast.makeText(context, "Sorry,check your connection  !", Toast.LENGTH_LONG).show();
        }
    }

}
