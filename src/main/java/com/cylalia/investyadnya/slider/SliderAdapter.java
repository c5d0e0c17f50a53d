/*
 * Turns the intro screen's parallel lists into ViewPager pages. instantiateItem inflates
 * item_slider for a position and fills its title, subtitle, image and background from the lists at
 * that index. It adds the view to the pager and returns the view itself as the page key.
 * isViewFromObject compares against that key, and destroyItem removes that same view. Every page
 * also carries a Skip link that opens LoginActivity.
 */
package com.cylalia.investyadnya.slider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylalia.investyadnya.Login.LoginActivity;
import com.cylalia.investyadnya.R;

import java.util.List;

/**
 * Pager adapter that builds each page from the parallel lists by position; the page count comes
 * from backgroundColors.
 */
public class SliderAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> backgroundColors,image;
    private List<String> title,subtitle;

    public SliderAdapter(Context context, List<Integer> backgroundColors, List<Integer> image,List<String> title, List<String> subtitle) {
        this.context = context;
        this.backgroundColors = backgroundColors;
        this.image = image;
        this.title=title;
        this.subtitle=subtitle;
    }

    @Override
    public int getCount() {
        return backgroundColors.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied; the view gets its layout params when it is added to the pager below.
        View view = layoutInflater.inflate(R.layout.item_slider,null);
        ImageView imageView;
        TextView txt_title,txt_subtitle,txtskip;
        RelativeLayout main_layout;
        imageView=view.findViewById(R.id.imageView);
        txt_title=view.findViewById(R.id.txt_title);
        txt_subtitle=view.findViewById(R.id.txt_subtitle);
        txtskip=view.findViewById(R.id.txt_skip);
        main_layout=view.findViewById(R.id.main_layout);
        // Position 3 is the last page, where SliderActivity shows Get Started, so Skip is hidden
        // there. INVISIBLE keeps its space so the page layout does not shift.
        if(position==3){

            txtskip.setVisibility(View.INVISIBLE);
        }else{
            txtskip.setVisibility(View.VISIBLE);
        }
        // Skip starts LoginActivity from the adapter's context with the extra firstlogin, unlike
        // the first value the activity's own paths send. The slider itself is not finished here.
        txtskip.setOnClickListener((v)->{
            Intent intent=new Intent(context, LoginActivity.class);
            intent.putExtra("firsttime","firstlogin");
            context.startActivity(intent);
        });
        txt_title.setText(title.get(position));
        txt_subtitle.setText(subtitle.get(position));
        imageView.setBackgroundResource(image.get(position));
        main_layout.setBackgroundColor(backgroundColors.get(position));

        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added and returned as the key.
        container.removeView((View)object);
    }
}
