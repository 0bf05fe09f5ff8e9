/*
 * Tools screen fragment that finds each entry view through a lazily filled per-fragment cache and
 * attaches click handlers to it. Several handlers start a calculator activity. All the unit
 * conversion entries start the same activity and differ only in an int "type" extra. Lookups
 * resolve against getView(), so initView only finds views once the fragment's view hierarchy
 * exists. onDestroyView empties the cache so a recreated view is searched afresh.
 */
package app.tools.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jljz.ui.R;
import com.jljz.ui.convert.ZSMortgageActivity;
import com.jljz.ui.unit.ZSBaseConversionActivity;
import com.jljz.ui.unit.ZSCapitalizedAmountActivity;
import com.jljz.ui.unit.ZSUnitConversionActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tools.ui.base.BaseToolsFragment;
import app.tools.ui.util.ActivityHelper;
import app.tools.ui.util.ClickBinder;

public final class ToolsFragment extends BaseToolsFragment {

    /**
     * Maps view ids to views already found in the current hierarchy. Entries point into one
     * specific view tree, so they must not outlive it; onDestroyView and _$_clearFindViewByIdCache
     * empty the map for that reason.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int setLayoutResId() {
        // Layout whose views the R.id lookups in initView expect to find; each cast below assumes
        // the matching view type in this layout.
        return R.layout.fragment_tools;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // requireActivity() throws IllegalStateException if the fragment is not attached, so this
        // call needs an attached fragment.
        ActivityHelper.setupTopBar(
                requireActivity(),
                (RelativeLayout) _$_findCachedViewById(R.id.ll_home_top)
        );
        //房贷计算器
        LinearLayout conBtnMortgage = (LinearLayout) _$_findCachedViewById(R.id.con_btn_mortgage);
        // Each handler is an anonymous class holding a reference to this fragment, and it calls
        // getActivity() only when the click happens, not when binding.
        ClickBinder.bindClick(conBtnMortgage, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                startActivity(new Intent(getActivity(), ZSMortgageActivity.class));
            }
        });
        //汇率换算
        LinearLayout conBtnRate = (LinearLayout) _$_findCachedViewById(R.id.con_btn_rate);
        ClickBinder.bindClick(conBtnRate, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        //税费计算
        LinearLayout conBtnTax = (LinearLayout) _$_findCachedViewById(R.id.con_btn_tax);
        ClickBinder.bindClick(conBtnTax, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        //人民币大写计算器
        LinearLayout conBtnCapital = (LinearLayout) _$_findCachedViewById(R.id.con_btn_capital);
        ClickBinder.bindClick(conBtnCapital, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                startActivity(new Intent(getActivity(), ZSCapitalizedAmountActivity.class));
            }
        });
        //数值进制转换
        LinearLayout conBtnBase = (LinearLayout) _$_findCachedViewById(R.id.con_btn_base);
        ClickBinder.bindClick(conBtnBase, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                startActivity(new Intent(getActivity(), ZSBaseConversionActivity.class));
            }
        });
        //长度转换
        LinearLayout conBtnLength = (LinearLayout) _$_findCachedViewById(R.id.con_btn_length);
        ClickBinder.bindClick(conBtnLength, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                // Every unit conversion entry starts this same activity; the int under key "type"
                // is the only difference, and it runs 6 through 12 across the seven handlers in
                // this method.
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        });
        //面积单位换算
        LinearLayout conBtnArea = (LinearLayout) _$_findCachedViewById(R.id.con_btn_area);
        ClickBinder.bindClick(conBtnArea, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
            }
        });
        //体积单位换算
        LinearLayout conBtnVolume = (LinearLayout) _$_findCachedViewById(R.id.con_btn_volume);
        ClickBinder.bindClick(conBtnVolume, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 8);
                startActivity(intent);
            }
        });
        //温度单位换算
        LinearLayout conBtnTemperature = (LinearLayout) _$_findCachedViewById(R.id.con_btn_temperature);
        ClickBinder.bindClick(conBtnTemperature, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 9);
                startActivity(intent);
            }
        });
        //速度单位换算
        LinearLayout conBtnSpeed = (LinearLayout) _$_findCachedViewById(R.id.con_btn_speed);
        ClickBinder.bindClick(conBtnSpeed, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 10);
                startActivity(intent);
            }
        });
        //时间单位换算
        LinearLayout conBtnTime = (LinearLayout) _$_findCachedViewById(R.id.con_btn_time);
        ClickBinder.bindClick(conBtnTime, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 11);
                startActivity(intent);
            }
        });
        //重量单位换算
        LinearLayout conBtnWeight = (LinearLayout) _$_findCachedViewById(R.id.con_btn_weight);
        ClickBinder.bindClick(conBtnWeight, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
                Intent intent = new Intent(getActivity(), ZSUnitConversionActivity.class);
                intent.putExtra("type", 12);
                startActivity(intent);
            }
        });
        // These layouts are looked up and bound exactly like the entries above; each binding is
        // independent, so the order 1, 3, 2, 5, 4 has no effect.
        LinearLayout home1Layout = (LinearLayout) _$_findCachedViewById(R.id.ll_home1);
        ClickBinder.bindClick(home1Layout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        LinearLayout home3Layout = (LinearLayout) _$_findCachedViewById(R.id.ll_home3);
        ClickBinder.bindClick(home3Layout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        LinearLayout home2Layout = (LinearLayout) _$_findCachedViewById(R.id.ll_home2);
        ClickBinder.bindClick(home2Layout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        LinearLayout home5Layout = (LinearLayout) _$_findCachedViewById(R.id.ll_home5);
        ClickBinder.bindClick(home5Layout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        LinearLayout home4Layout = (LinearLayout) _$_findCachedViewById(R.id.ll_home4);
        ClickBinder.bindClick(home4Layout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });
        //设置中心
        ImageView settingLayout = (ImageView) _$_findCachedViewById(R.id.iv_setting);
        // Unlike the other entries, this view is cast to ImageView; if the layout's view type
        // differs, the cast throws ClassCastException.
        ClickBinder.bindClick(settingLayout, new ClickBinder.ClickListener() {
            @Override
            public void onEventClick() {
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, then the cache is emptied so it keeps no references to
        // views from the destroyed hierarchy, and later lookups search the new one.
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Same clearing as onDestroyView, without the lifecycle teardown.
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // Example: the first call for R.id.iv_setting misses, walks the root with findViewById and
        // stores the result; a second call returns it from the map with no traversal.
        View view = viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            // With no root view (before creation or after destruction) nothing is cached, so a
            // later call after the view exists can still succeed.
            if (rootView == null) return null;
            view = rootView.findViewById(viewId);
            // Misses are not stored, so an id absent from the layout is searched again on every
            // call and keeps returning null.
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }
}
