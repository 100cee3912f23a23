package com.galletec.chliulanqichbb.fragment

import com.galletec.chliulanqichbb.databinding.FragmentNewsBinding

class NewsFragment : WebBaseFragment<FragmentNewsBinding>() {
    /**
     * Left empty, so all setup comes from WebBaseFragment.
     */
    override fun onFragmentCreated() {
    }

}
