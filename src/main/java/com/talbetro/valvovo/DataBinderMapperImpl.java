/*
 * Maps layout resource ids to generated data binding classes. A static SparseIntArray turns each
 * of seven layout ids into a local constant. getDataBinder switches on that constant, checks that
 * the view's tag equals the expected "layout/<name>_0" string, and builds the matching binding.
 * Layouts missing from the table yield null. getDataBinders only checks that the first view has a
 * tag and always returns null.
 */
package com.talbetro.valvovo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.StringConcatUtil;

import java.util.ArrayList;
import java.util.List;

import selbetra.ConvertAccountBindingImpl;
import selbetra.RowOperatorBinding;
import selbetra.ServiceSelectionBindingImpl;
import selbetra.SettingsBindingImpl;
import selbetra.ToolbarLayoutTransparentBinding;
import selbetra.ToolbarLayoutWhiteBinding;
import selbetra.TransactionDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that the layout is not in the table.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTTYPE = 1;

  private static final int LAYOUT_ACTIVITYLINKMOBILEBANKACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 4;

  private static final int LAYOUT_ROWOPERATOR = 5;

  private static final int LAYOUT_TOOLBARLAYOUTTRANSPARENT = 6;

  private static final int LAYOUT_TOOLBARLAYOUTWHITE = 7;

  /**
   * The table is filled once in the static block below. Its capacity of 7 matches the seven put
   * calls, one for each constant.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(com.talbetro.valvovo.R.layout.activity_account_type, LAYOUT_ACTIVITYACCOUNTTYPE);
    layoutIds.put(com.talbetro.valvovo.R.layout.activity_link_mobile_bank_account, LAYOUT_ACTIVITYLINKMOBILEBANKACCOUNT);
    layoutIds.put(com.talbetro.valvovo.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(com.talbetro.valvovo.R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    layoutIds.put(com.talbetro.valvovo.R.layout.row_operator, LAYOUT_ROWOPERATOR);
    layoutIds.put(com.talbetro.valvovo.R.layout.toolbar_layout_transparent, LAYOUT_TOOLBARLAYOUTTRANSPARENT);
    layoutIds.put(com.talbetro.valvovo.R.layout.toolbar_layout_white, LAYOUT_TOOLBARLAYOUTWHITE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the only dependency this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was not put in the table gives 0, skips the block and falls through to
    // return null, for example any layout other than the seven listed.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose view has no tag fails here before any tag comparison is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Each case returns or
      // throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTTYPE: {
          if ("layout/activity_account_type_0".equals(tag)) {
            return new ConvertAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for activity_account_type is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLINKMOBILEBANKACCOUNT: {
          if ("layout/activity_link_mobile_bank_account_0".equals(tag)) {
            return new ServiceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for activity_link_mobile_bank_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for activity_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new TransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for activity_transaction_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ROWOPERATOR: {
          if ("layout/row_operator_0".equals(tag)) {
            return new RowOperatorBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for row_operator is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLBARLAYOUTTRANSPARENT: {
          if ("layout/toolbar_layout_transparent_0".equals(tag)) {
            return new ToolbarLayoutTransparentBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for toolbar_layout_transparent is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLBARLAYOUTWHITE: {
          if ("layout/toolbar_layout_white_0".equals(tag)) {
            return new ToolbarLayoutWhiteBinding(component, view);
          }
          throw new IllegalArgumentException(StringConcatUtil.concat("The tag for toolbar_layout_white is invalid. Received: ", tag));
        }
      }
    }
    // This line is reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout, only the first view's tag is checked, and a missing tag throws.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a registered layout with a tagged view gets null here, because no binding is built from
    // a view array.
    return null;
  }
}
