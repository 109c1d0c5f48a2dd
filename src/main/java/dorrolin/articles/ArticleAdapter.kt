/*
 * Shows articles either as grid cards or as list rows, with one style chosen at construction, and
 * reports taps through the given callback. The constructor's view type drives getItemViewType,
 * onCreateViewHolder and the holder cast in onBindViewHolder, so every row shares one style. Rows
 * are diffed by article id, and their contents are compared by hash code.
 */
package dorrolin.articles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmeren.event.R
import com.pelmeren.event.data.Article
import app.imageloader.load
import app.resources.ViewIds
import app.support.AppUtils
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class ArticleAdapter(
    private val viewType: Int,

    private val onClickListener: (Article?) -> Unit
) : ListAdapter<Article, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the constructor's type, not the holder's, and matches only because
        // getItemViewType returns that same type for every position.
        when (viewType) {
            GRID_VIEW_TYPE -> (holder as GridArticleViewHolder).bind(getItem(position), onClickListener)
            else -> (holder as ArticleViewHolder).bind(getItem(position), position, onClickListener)
        }
    }

    /**
     * The viewType parameter shadows the property; it is the value just returned by
     * getItemViewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GRID_VIEW_TYPE -> GridArticleViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_dorrolin_article_grid_item, viewGroup, false))
            else -> ArticleViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_event_home_article_item, viewGroup, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This reduces to a check for GRID_VIEW_TYPE: a viewType of 1 gives 1, while 0 or any
        // other value gives 0.
        return if (viewType != DEFAULT_VIEW_TYPE && viewType == GRID_VIEW_TYPE) GRID_VIEW_TYPE else DEFAULT_VIEW_TYPE
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every visual state is set on each bind because holders are recycled; a holder once bound
         * at position 0 and now at position 3 must lose the first-row background and rounded
         * corner.
         */
        fun bind(article: Article?, position: Int, onClickListener: (Article?) -> Unit) {
            if (position == 0) {
                itemView.setBackgroundResource(R.drawable.event_home_article_background)
            }
            else {
                itemView.setBackgroundResource(R.color.white)
            }

            itemView.findViewById<TextView>(ViewIds.articleTitle)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorPrimary))

            // clear the current image before loading the new one
            itemView.findViewById<ImageView>(ViewIds.articleImage)?.setImageDrawable(null)

            itemView.findViewById<TextView>(ViewIds.articleTitle)?.text = article?.title

            // If the article, its hero or any link down to the image URL is null, no load starts
            // and the image stays cleared.
            article?.hero?.fields?.image?.image?.let { imageUrl ->
                if (position == 0) {
                    // Only the first row rounds its image, and only the top-left corner, using the
                    // medium dimension in pixels as radius and no margin; a failed load shows the
                    // placeholder.
                    AppUtils.loadSmallImage(itemView.findViewById<ImageView>(ViewIds.articleImage).context, imageUrl)
                            .fit()
                            .error(R.drawable.article_placeholder)
                            .transform(RoundedCornersTransformation(itemView.context.resources.getDimensionPixelSize(R.dimen.medium), 0, RoundedCornersTransformation.CornerType.TOP_LEFT))
                            .into(itemView.findViewById<ImageView>(ViewIds.articleImage))
                } else {
                    AppUtils.loadSmallImage(itemView.findViewById<ImageView>(ViewIds.articleImage).context, imageUrl)
                            .fit()
                            .error(R.drawable.article_placeholder)
                            .into(itemView.findViewById<ImageView>(ViewIds.articleImage))
                }
            }

            // The bound article may be null, so the listener must accept null.
            itemView.setOnClickListener {
                onClickListener.invoke(article)
            }
        }
    }

    class GridArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(article: Article?, onClickListener: (Article?) -> Unit) {
            itemView.findViewById<TextView>(R.id.grid_article_title).setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorPrimary))
            itemView.findViewById<TextView>(R.id.grid_article_title).text = article?.title

            // The medium-size suffix string is appended to the hero image URL before loading.
            article?.hero?.fields?.image?.image?.let { imageUrl ->
                itemView.findViewById<ImageView>(R.id.grid_article_image)
                        .load(imageUrl + itemView.context.getString(R.string.image_medium_suffix))
            }

            itemView.setOnClickListener {
                onClickListener.invoke(article)
            }
        }
    }

    companion object {
        const val GRID_VIEW_TYPE = 1
        const val DEFAULT_VIEW_TYPE = 0
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Article> = object : DiffUtil.ItemCallback<Article>() {
            override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
                // Two articles with the same id count as unchanged whenever their hash codes
                // match, so no rebind happens.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
                // Identity is the id, so an edited article with the same id is updated in place
                // rather than removed and inserted.
                return oldItem.id == newItem.id
            }
        }
    }
}
