/*
 * Click handler that closes the given confirm dialog by calling its dismiss method when the bound
 * view is tapped.
 */
package app.registration.listeners;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
