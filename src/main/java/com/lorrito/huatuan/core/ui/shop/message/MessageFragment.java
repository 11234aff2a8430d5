/*
 * Hosts two MessageCenterFragment lists in a tabbed ViewPager and can show a back button that
 * closes the hosting activity. onActivityCreated reads the showBack argument and sets the button's
 * visibility. It then calls initView, which pads the top bar, sets the back click and builds the
 * pager. The fragment list and title list are filled in step, so each title sits at the same index
 * as its page.
 */
package com.lorrito.huatuan.core.ui.shop.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment
{

    Unbinder unbinder;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    private List<Fragment> fragmentList = null;//碎片列表
    private List<String> titleList = null;//标题列表
    /**
     * Stays false when no arguments were set, which hides the back button.
     */
    private boolean showBack = false;

    public static MessageFragment newInstance(boolean isShow)
    {
        Bundle args = new Bundle();
        args.putBoolean("showBack",isShow);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if(getArguments()!=null)
        {
           showBack=getArguments().getBoolean("showBack");
        }
        // GONE rather than INVISIBLE, so the hidden button takes no space in the top bar.
        if(showBack)
        {
            ivBacks.setVisibility(View.VISIBLE);
        }else
            {
                ivBacks.setVisibility(View.GONE);
            }
            initView();
    }

    private void initView()
    {
        // Runs each time the view is built, so the fresh lyTop gets the padding again.
        StatusBarUtils.setPaddingHeight(lyTop);
        ivBacks.setOnClickListener(new PerfectClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Finishes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });

        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Each child is given its own type, "1" or "2", which it sends to articleList. Index 0
        // becomes the first tab.
        fragmentList.add(MessageCenterFragment.newInstance("1"));
        fragmentList.add(MessageCenterFragment.newInstance("2"));
        titleList.add("消息中心");
        titleList.add("新店开业");
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle
        // rather than the activity's.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);

        viewPager.setAdapter(adapter);
        // Tabs are built from the pager adapter's page titles, so this call has to come after
        // setAdapter.
        tabBar.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views. onCreateView binds them again if the view is rebuilt.
        unbinder.unbind();
    }

    @Override
    public int setContent()
    {
        return R.layout.fragment_message;
    }
}
