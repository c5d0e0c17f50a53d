/*
 * Supplies rows for a spinner-style list backed by SpinnerModel items. Each row is a
 * CheckedTextView that shows the item's option name in a Roboto font, which is loaded once when
 * the adapter is built. Two lookup methods turn a name or an id back into a list index so callers
 * can preselect an entry; both return -1 when nothing matches.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.SpinnerModel;

import java.util.List;

public class SpinnerCommonAdapter extends BaseAdapter {
// Declare Variables
    Context context;
    List<SpinnerModel> objects;
    LayoutInflater layoutInflater;
    /**
     * Loaded from assets once and shared by every row; Typeface.createFromAsset throws if the font
     * file is absent, so construction fails in that case.
     */
    Typeface mtypeFace;


    public SpinnerCommonAdapter(Context context, List<SpinnerModel> objects) {
        this.objects = objects;
        this.context = context;
        this.mtypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list yields null, but a position past the end of a non-empty list still
        // throws from List.get.
        if(objects != null && objects.size() > 0)
            return objects.get(position);
        else
            return null;

    }
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The incoming view argument is overwritten, so a new row is inflated on every call.
        view = inflater.inflate(R.layout.spinner_single_text, null);

        CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.textSingle);
        try {
            tv.setTextSize(17.5f);
            tv.setTypeface(mtypeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText((objects.get(position).getOptionName()));
        return view;
    }

    public  int getSelectedOptionPosition(String optionName){
        int i=0;
        for(i=0;i<objects.size();i++){
            // The match ignores case and the first hit wins: for names [Equity, Debt], "debt"
            // returns 1 and "Gold" returns -1. optionName must not be null.
            if(optionName.equalsIgnoreCase(objects.get(i).getOptionName())){
                return i;
            }
        }
        return -1;
    }
    public  int getSelectedOptionPositionById(Integer Id){
        int i=0;
        for(i=0;i<objects.size();i++){
            // Id is unboxed here, so a null Id throws. Items are compared in list order and the
            // first equal id wins.
            if(Id.intValue() == objects.get(i).getId()){
                return i;
            }
        }
        return -1;
    }
}
