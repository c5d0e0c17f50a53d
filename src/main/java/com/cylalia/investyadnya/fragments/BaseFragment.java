package com.cylalia.investyadnya.fragments;

import androidx.fragment.app.Fragment;

/**
 * Common base of the financial-profile tabs that Pager hands out.
 */
public class BaseFragment extends Fragment {
}
