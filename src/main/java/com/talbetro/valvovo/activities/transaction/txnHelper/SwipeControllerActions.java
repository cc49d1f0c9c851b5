/*
 * Callback through which SwipeController reports a row released past half its width.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper;

public interface SwipeControllerActions {

    void onSwiped(int position);
}
