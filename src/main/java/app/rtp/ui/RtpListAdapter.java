/*
 * Fills each list row from one request-to-pay item. A recycled row is reused when the list offers
 * one, otherwise a new row is inflated from the layout given to the constructor. The five text
 * views are then set from the item's fields.
 */
package app.rtp.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.format.DateFormatHolder;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

import java.util.List;

/**
 * List adapter for request-to-pay items: one row per item with the other party's VID, the
 * amount, the status, the issue time and the reference number.
 */
public class RtpListAdapter extends ArrayAdapter<RtpListResponseDto> {

    /**
     * Row layout id; it must contain all five text view ids used in getView.
     */
    public final int resource;

    public RtpListAdapter(Activity activity, int resource, List<RtpListResponseDto> items) {
        super(activity, resource, items);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reusing convertView avoids inflating a row for every scroll. attachToRoot is false
        // because the list adds the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // Whichever row is reused, every field is written again, so no text from an earlier item
        // stays behind.
        RtpListResponseDto item = getItem(position);
        ((TextView) row.findViewById(R.id.tvIdtpId)).setText(item.getRemoteVID());
        ((TextView) row.findViewById(R.id.tv_rtp_amount)).setText("৳ " + DateFormatHolder.amountFormat.format(item.getAmount()));
        ((TextView) row.findViewById(R.id.tv_status)).setText(item.getRtpStatus());
        ((TextView) row.findViewById(R.id.tvItemDate)).setText(item.getIssueTime());
        ((TextView) row.findViewById(R.id.tvRtpRefNo)).setText(item.getRtpReferenceNo());
        return row;
    }
}
