/*
 * Shows the player layout, inflated without attaching it to the container, because the fragment
 * manager adds the returned view itself.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.raldelix.appfabflix.R

class BlankFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.player, container, false)
    }

} // .Fragment
