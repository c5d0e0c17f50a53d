/*
 * Backs a spinner of family profiles, showing each profile's name in a CheckedTextView with a
 * Roboto font loaded once in the constructor. getCount treats a null list as empty. The two lookup
 * methods map an id or a name to a list index, returning -1 on a miss, so callers can preselect a
 * member.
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
import com.cylalia.investyadnya.model.UserFamilyProfile;

import java.util.List;

public class SpinnerUserFamilyAdapter extends BaseAdapter {
// Declare Variables
    Context context;
    List<UserFamilyProfile> objects;
    Typeface mtypeFace;


    public SpinnerUserFamilyAdapter(Context context, List<UserFamilyProfile> objects) {
        this.objects = objects;
        this.context = context;
        this.mtypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the spinner shows nothing instead of failing. getItem
        // and getView still index the list directly.
        if(objects==null){
            return 0;
        }else{
            return objects.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }
    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The passed view is replaced, so each call inflates a new row.
        view = inflater.inflate(R.layout.spinner_single_text, null);

        CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.textSingle);
        try {
            // Size is in scaled pixels and applies to every row this adapter draws.
            tv.setTextSize(18.0f);
            tv.setTypeface(mtypeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText((objects.get(position).getName()));
        return view;
    }

    public  int getSelectedOptionPosition(int Id){
        int i=0;
        for(i=0;i<objects.size();i++){
            // Scans in order and returns the first profile whose id equals Id: with ids [7, 12],
            // 12 gives 1 and 5 gives -1.
            if(Id == objects.get(i).getId()){
                return i;
            }
        }
        return -1;
    }
    public  int getSelectedOptionPositionByName(String name){
        int i=0;
        for(i=0;i<objects.size();i++){
            // Case-insensitive, and name must be non-null. A profile whose name is null never
            // matches, because equalsIgnoreCase(null) is false.
            if(name.equalsIgnoreCase(objects.get(i).getName())){
                return i;
            }
        }
        return -1;
    }
}
