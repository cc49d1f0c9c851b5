/*
 * Shows a list of privacy entries in a RecyclerView, one privacy_item row per PrivacyItem.
 * onCreateViewHolder inflates a row and the view holder finds its title and content text views.
 * onBindViewHolder then fills those views and sets each row's indent and title colour from the
 * item's code. The items list is the caller's own list, held by reference, so getItemCount
 * reflects any later change made to it.
 */
package cydarex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;

import java.util.ArrayList;

public class PrivacyAdapter extends RecyclerView.Adapter<PrivacyAdapter.PrivacyViewHolder> {


    public LayoutInflater layoutInflater;
    public final ArrayList<PrivacyItem> items;
    public final Context context;

    public PrivacyAdapter(Context context,ArrayList<PrivacyItem> items ) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull PrivacyViewHolder holder, int position) {

        // A null entry skips all binding, so a recycled row would keep the text and margins it
        // last had.
        PrivacyItem item  = items.get(position);

        if(item != null)
        {

            int marginStartValue = 12 ;

            // Deeper numbered sections get a larger indent
            top:
            {
                // The two-level prefixes are tried first because a code such as "II.IV " also
                // contains the one-level "I."; the labelled break stops at the first match. For
                // example, "II.IV " gives 48, "V. SCO" gives 24, and "INTROD" matches nothing and
                // keeps 12. The values are pixels, since setMarginStart takes pixels.
                for (String prefix : item.doubleLevelPrefixes) {
                    if (item.code.contains(prefix)) {
                        marginStartValue = 48;
                        break top;
                    }
                }

                for (String prefix : item.singleLevelPrefixes) {
                    if (item.code.contains(prefix)) {
                        marginStartValue = 24;
                        break top;
                    }
                }
            }


            // The cast needs both text views to sit directly in a ConstraintLayout. Both margins
            // are set on every bind so a recycled row never keeps the last item's indent. The
            // content is indented 16 more than the title, so a 48 title gives 64.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.titleView.getLayoutParams();
            params.setMarginEnd(0);
            params.setMarginStart(marginStartValue);
            holder.titleView.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) holder.contentView.getLayoutParams();
            params2.setMarginEnd(0);
            params2.setMarginStart(marginStartValue+16);
            holder.contentView.setLayoutParams(params2);


            holder.titleView.setText(item.title);

            int titleTextColorId = R.color.grey_dark;

            top:
            {
                // This uses the same match order as the indent, so a two-level code is blue, a
                // one-level code is black and anything else is dark grey.
                for (String prefix : item.doubleLevelPrefixes) {
                    if (item.code.contains(prefix)) {
                        titleTextColorId = R.color.colorBlue;
                        break top;
                    }
                }

                for (String prefix : item.singleLevelPrefixes) {
                    if (item.code.contains(prefix)) {
                        titleTextColorId = R.color.black;
                        break top;
                    }
                }
            }

            holder.titleView.setTextColor(context.getResources().getColor(titleTextColorId));


            holder.contentView.setText(item.content);

            Log.i("_________", ""+holder.titleView.getX());

        }


    }

    @Override
    public PrivacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.privacy_item, parent, false);

        ViewGroup.LayoutParams params = v.getLayoutParams();


        PrivacyViewHolder pvh = new PrivacyViewHolder(v);

        return pvh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView,titleView;

        public PrivacyViewHolder(View v) {
            super(v);
            contentView = v.findViewById(R.id.tv_privacy_content);
            titleView = v.findViewById(R.id.tv_privacy_title);
        }
    }

}
