/*
 * A web page fragment that gets all its behaviour from WebBaseFragment and adds only its own
 * binding type.
 */
package com.galletec.chliulanqichbb.fragment

import com.galletec.chliulanqichbb.databinding.FragmentNewsBinding

class NewsFragment : WebBaseFragment<FragmentNewsBinding>() {
    /**
     * All setup comes from WebBaseFragment.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
    }

}
