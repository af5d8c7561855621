/*
 * Shows a country list in which entries flagged isIndex act as section headers and the rest as
 * clickable country rows. The view type chosen for each position decides both which holder is
 * created and whether a click listener is attached. getPositionForInitial lets callers jump to the
 * first entry whose English name starts with a given letter.
 */
package com.dorvarex.velsanor.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter;
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder;
import com.dorvarex.velsanor.login.R;
import com.dorvarex.velsanor.login.holder.CountryItemHolder;
import com.dorvarex.velsanor.login.holder.TitleHolder;
import com.dorvarex.velsanor.login.util.CountryHelper;

import java.util.List;

public class CountrySelectAdpater extends BaseRecycleAdapter<CountryHelper.CountryInfo> {

    private int selectedIndex;

    public CountrySelectAdpater(Context context, List<CountryHelper.CountryInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header row and type 2 is a country row. A null list reports every position
        // as type 2.
        return data!=null && data.get(position).isIndex ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.initializeData(position);
        // Only country rows react to clicks; each listener reports the item at the position it was
        // bound to.
        if (getItemViewType(position)==2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, data.get(position));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 also gets a header holder. Country holders receive
        // selectedIndex through setMode when they are created.
        return viewType==1 ? new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_title_item,parent,false),this):viewType==2?new CountryItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_country_item,parent,false),this).setMode(selectedIndex):new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_title_item,parent,false),this);
    }


    public int getPositionForInitial(String nameInitial) {
        // Returns -1 when the list is null or no entry matches; otherwise returns the index of the
        // first match.
        if (data ==null)return -1;
        int size=data.size();

        for (int i = 0; i < size; i++) {
            // Only the upper-cased first letter is compared, so nameInitial must be upper case.
            // For example, "brazil" gives "B", which matches "B" but not "b".
            String initial = data.get(i).englishName.toUpperCase().substring(0, 1);
            if (TextUtils.equals(initial, nameInitial)) {
                return i;
            }
        }
        return -1;
    }

}
