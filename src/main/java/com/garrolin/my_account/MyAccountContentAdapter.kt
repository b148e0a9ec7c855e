/*
 * Shows each navigation menu entry as an icon loaded through GlideUtils, with its title drawn
 * along an arc by CircleTextView. The click callback given to the adapter is passed into each
 * ViewHolder it creates. Tapping a row's image invokes that callback with the row's entity.
 * setData swaps the whole list and redraws all rows.
 */
package com.garrolin.my_account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R

class MyAccountContentAdapter(
    private val context: Context,
    private val onItemClick: (NavigationMenuEntity) -> Unit,
    private var itemList: List<NavigationMenuEntity>
) : RecyclerView.Adapter<MyAccountContentAdapter.ContentViewHolder>() {

    class ContentViewHolder(
        private val onItemClick: (NavigationMenuEntity) -> Unit,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val imageContent: ImageView = itemView.findViewById(R.id.ma_circle_area_image)
        val textContent: CircleTextView = itemView.findViewById(R.id.ma_text_area)

        fun onClickPerform(navigationMenuEntity: NavigationMenuEntity) {
            onItemClick.invoke(navigationMenuEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_circle_content_area, parent, false)
        return ContentViewHolder(onItemClick, view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {

        val entity = itemList[position]
        GlideUtils.loadImageFromURI(GlideUtils.getRequestManager(context), entity.icon, holder.imageContent,
            GlideUtils.getImageLoadingFailedEventMetaData(MyAccountContentAdapter::class.simpleName, null), null)
        // The listener is set on the image only, not on the whole item view. It is replaced on
        // every bind, so a recycled holder reports the entity it currently shows.
        holder.imageContent.setOnClickListener {
            holder.onClickPerform(entity)
        }

        holder.textContent.text = entity.title
    }

    fun setData(data: List<NavigationMenuEntity>) {
        itemList = data
        // This refreshes the whole list with no per-item diff, so every visible row binds again.
        notifyDataSetChanged()
    }
}
