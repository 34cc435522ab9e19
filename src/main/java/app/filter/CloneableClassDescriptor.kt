/*
 * Builds the member list for a containing class: h() returns one function named by cloneName,
 * which c0_2.k1 creates and Q0 configures before it is returned.
 */
package app.filter

import al.b_2
import al.e_2
import al.m0_2
import al.t_2
import al.v_2
import al.x0_2

import dl.c0_2

import jm.i_2

// Member scope that declares a single open "clone" function on the containing class.
class CloneableClassDescriptor(storageManager: i_2, containingClass: e_2) :
        dm.e_2(storageManager, containingClass) {

    /**
     * Each call creates a new one-element list and a new function object; nothing here is cached
     * between calls.
     */
    override fun h(): List<t_2> {
        return listOf(
                c0_2.k1(
                        k(),
                        bl.h_2.G.b(),
                        cloneName,
                        b_2.a_2.DECLARATION,
                        m0_2.a
                )
                        .apply {
                            // apply runs Q0 on the newly created object and still yields that
                            // object, so the list receives it already configured, with v_2.OPEN
                            // among the arguments.
                            Q0(
                                    null,
                                    this@CloneableClassDescriptor.k().L0(),
                                    emptyList(),
                                    emptyList(),
                                    bm.a_2.h(this@CloneableClassDescriptor.k()).m(),
                                    v_2.OPEN,
                                    x0_2.c
                            )
                        }
        )
    }

    companion object {
        val cloneName = wl.f_2.e("clone")
    }
}
