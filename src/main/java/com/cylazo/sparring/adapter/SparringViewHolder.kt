package com.cylazo.sparring.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.BtnBottomEmptyBinding
import app.binding2.DefaultItemBinding
import app.binding2.SparringListHeadBinding
import app.binding2.SparringListItemBinding

// The first non-null binding supplies the item view
class SparringViewHolder(
    defaultItemBinding: DefaultItemBinding? = null,
    val headBinding: SparringListHeadBinding? = null,
    val detailBinding: SparringListItemBinding? = null,
    btnBottomEmptyBinding: BtnBottomEmptyBinding? = null
) : RecyclerView.ViewHolder(detailBinding?.root ?: headBinding?.root ?: btnBottomEmptyBinding?.root ?: defaultItemBinding!!.root)
