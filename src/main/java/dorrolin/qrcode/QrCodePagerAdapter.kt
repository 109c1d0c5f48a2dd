/*
 * Renders each person's pass as a QR bitmap when its page binds: the data is serialized with Gson,
 * encoded by ZXing into a 512 by 512 bit matrix, then turned into black and white pixels. setItems
 * swaps the list without notifying, so redrawing is up to the caller.
 */
package dorrolin.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppUtils
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelmeren.event.R
import com.pelmeren.event.data.dorrolin.model.DorrolinQrCoreModel

/**
 * The QR passes of the QR screen's pager, one page per person: each page draws the person's
 * DorrolinQrModel, as JSON, into a QR code.
 */
class QrCodePagerAdapter : RecyclerView.Adapter<QrCodePagerAdapter.QrCodeViewHolder>() {

    private var items: List<DorrolinQrCoreModel> = emptyList()

    fun setItems(items: List<DorrolinQrCoreModel>) {
        this.items = items
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QrCodeViewHolder(AppUtils.inflateView(parent, R.layout.layout_qr_code_page))

    override fun onBindViewHolder(holder: QrCodeViewHolder, position: Int) = holder.bind(items[position])

    class QrCodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DorrolinQrCoreModel) {
            val matrix = QRCodeWriter().encode(Gson().toJson(item.data), BarcodeFormat.QR_CODE, SIZE, SIZE)
            // Index it walks the bitmap row by row, x being it % SIZE and y it / SIZE, matching
            // createBitmap's row-major order; it = 513 reads x 1, y 1.
            val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
            // RGB_565 is enough for pure black and white and uses half the memory of ARGB_8888.
            itemView.findViewById<ImageView>(R.id.qrCodeImage)
                .setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.RGB_565))
        }
    }

    companion object {
        private const val SIZE = 512
    }
}
