/*
 * Shows a list of wallet sources in a RecyclerView. Each row is inflated from source_item and
 * shows one SourceItem's wallet type and wallet number. The sources list is held by reference, so
 * replacing or changing it needs a notify call before the RecyclerView shows the change.
 */
package sourceitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.talbetro.valvovo.R;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {


    public List<SourceItem> sources;

    public SourceAdapter(List<SourceItem> sources) {
        this.sources = sources;
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        // A null walletType or walletNumber goes straight to setText, which shows empty text for
        // null.
        SourceItem source = sources.get(position);
        holder.walletTypeView.setText(source.walletType);
        holder.walletNumberView.setText(source.walletNumber);
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it; the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.source_item, parent, false);

        CardView cv = v.findViewById(R.id.cvSourceItem);



        SourceViewHolder pvh = new SourceViewHolder(v);

        return pvh;
    }

    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public TextView walletNumberView ;
        public TextView walletTypeView ;

        public SourceViewHolder(View itemView) {
            super(itemView);
            walletTypeView = itemView.findViewById(R.id.tvWalletType);
            walletNumberView = itemView.findViewById(R.id.tvMFSWalletNo);

        }
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }
}
