/*
 * Untyped holder that adds nothing to ItemViewHolder and takes Any as its data type.
 */
package net.fennerel.lib

import android.view.View

class UnknownItemViewHolder(itemView: View) : ItemViewHolder<Any>(itemView)
