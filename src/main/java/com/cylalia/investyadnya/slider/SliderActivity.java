/*
 * Shows a four-page intro carousel before login. onCreate fills four parallel lists of colors,
 * images, titles and subtitles, and SliderAdapter turns them into pages. The pager moves forward
 * either through the Next button or a timer task, and both wrap from the last page to the first.
 * Both then call nextbuttonFunction, which replaces Next with Get Started on the last page.
 * onResume records in shared preferences that the intro has been seen; on any later resume it
 * finishes and opens LoginActivity instead.
 */
package com.cylalia.investyadnya.slider;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.investyadnya.Login.LoginActivity;
import com.cylalia.investyadnya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SliderActivity extends AppCompatActivity {

    TabLayout indicator;
    ViewPager viewPager;
    Button next_button,getstart_button;
    int _position;

    /**
     * Key of the seen-intro flag, stored in the preferences file named after the app_name string.
     */
    String prevStarted="prevStarted";
    List<Integer> backgroundColors;
    List<String> title,subtitle;
    List<Integer> image;
    boolean nextVAlue=false;
    /**
     * Kept as a field so onDestroy can cancel the same Timer that onCreate scheduled.
     */
    Timer timer;
    @Override
    protected void onResume() {
        super.onResume();
        // The intro is shown only on the first launch; afterwards go straight to login
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // getBoolean defaults to false, so the first resume ever takes this branch and only sets
        // the flag. Every resume after that takes the else branch, even coming back here from
        // login in the same run.
        if (!sharedPreferences.getBoolean(prevStarted, false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(prevStarted, Boolean.TRUE);
            editor.apply();
        } else {
            // finish() only marks the activity to close, so the intent below still starts
            // LoginActivity.
            finish();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("firsttime", "first");
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        viewPager=findViewById(R.id.viewPager);
        indicator=findViewById(R.id.indicator);
        next_button=findViewById(R.id.next_button);
        getstart_button=findViewById(R.id.getstart_button);
        // The four lists must stay the same length and order. The adapter counts pages from this
        // list and indexes the other three by the same position, so a shorter list would throw
        // IndexOutOfBoundsException when that page is built.
        backgroundColors=new ArrayList<>();
        backgroundColors.add(Color.WHITE);
        backgroundColors.add(Color.WHITE);
        backgroundColors.add(Color.WHITE);
        backgroundColors.add(Color.WHITE);



        image=new ArrayList<>();
        image.add(R.drawable.ic_stockometer);
        image.add(R.drawable.ic_modelportfolio);
        image.add(R.drawable.ic_portfoliotracker);
        image.add(R.drawable.ic_financial_planning);



        title=new ArrayList<>();
        title.add("Stock-O-Meter");
        title.add("Model Portfolio");
        title.add("Portfolio Tracker");
        title.add("Financial Planning");

        subtitle=new ArrayList<>();
        subtitle.add("Equity Research Tool & Stock Fundamental Analysis using Yadnya's FIVE-G Framework");
        subtitle.add("Ready-made portfolios (stocks & mutual funds) selected and periodically reviewed by our experts");
        subtitle.add("One place to track all your Investments");
        subtitle.add("Plan your finances & take the first step of making your dream turn into reality");

        SliderAdapter sliderAdapter=new SliderAdapter(this,backgroundColors,image,title,subtitle);
        viewPager.setAdapter(sliderAdapter);
        indicator.setupWithViewPager(viewPager, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 2 show Next and page 3 shows Get Started. Any other position matches
                // no case and leaves the buttons unchanged.
                _position=i;
                switch (i) {
                    case 0:

                        getstart_button.setVisibility(View.GONE);
                        next_button.setVisibility(View.VISIBLE);
                        break;
                    case 1:

                        getstart_button.setVisibility(View.GONE);
                        next_button.setVisibility(View.VISIBLE);
                        break;

                    case 2:

                        getstart_button.setVisibility(View.GONE);
                        next_button.setVisibility(View.VISIBLE);
                        break;
                    case 3:

                        getstart_button.setVisibility(View.VISIBLE);
                        next_button.setVisibility(View.GONE);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Advances one page every 9 seconds. The timer is cancelled in onDestroy.
        timer = new Timer();
        timer.scheduleAtFixedRate(new SliderTimer(),9000,9000);
        next_button.setOnClickListener((v) -> {
            // With four pages the last index is 3: from page 0, 1 or 2 Next moves one page on, and
            // from page 3 it wraps to page 0.
            if (viewPager.getCurrentItem() < backgroundColors.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }else{
                viewPager.setCurrentItem(0);
            }
            // Sets the buttons from the pager's current item, which matches the page just set
            // above.
            nextbuttonFunction();
        });
        // Login is opened without finishing this activity. Coming back here triggers onResume,
        // which sees the flag already set and finishes this screen.
        getstart_button.setOnClickListener((v) -> {
            Intent intent = new Intent(SliderActivity.this, LoginActivity.class);
            intent.putExtra("firsttime", "first");
            startActivity(intent);
        });
        // The page listener was added after the adapter and has not reported page 0, so the
        // buttons for the starting page are set here.
        nextbuttonFunction();
    }
    /**
     * Hard-coded index 3 must stay equal to backgroundColors.size() - 1.
     */
    public void nextbuttonFunction(){
        if(viewPager.getCurrentItem()==3){
            getstart_button.setVisibility(View.VISIBLE);
            next_button.setVisibility(View.GONE);
        }else {
            next_button.setVisibility(View.VISIBLE);
            getstart_button.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // Timer runs tasks on its own background thread, and the ViewPager must be changed on
            // the main thread, so the page change is posted with runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the same wrap rule as the Next button: page 3 goes back to 0.
                    if (viewPager.getCurrentItem() < backgroundColors.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }else{
                        viewPager.setCurrentItem(0);
                    }
                    nextbuttonFunction();
                }
            });
        }
    }
}
