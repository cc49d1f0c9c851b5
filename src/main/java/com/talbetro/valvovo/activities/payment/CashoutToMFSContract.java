/*
 * Declares an empty view and presenter contract pair; neither interface adds methods.
 */
package com.talbetro.valvovo.activities.payment;

import com.talbetro.valvovo.activities.base.BaseView;

public interface CashoutToMFSContract
{
  interface View extends BaseView {

  }

  interface Presenter {

  }
}
