/*
 * Rebuilds pendingItems from task entries as five bars in fixed order (人声, 贝斯, 鼓组, 钢琴, 其他); each
 * slot keeps its default unless an entry has status 1, old 0 and that cname.
 */
package app.viewmodel

import com.almefen.spliter.ai.data.BarsData

suspend fun getBars(viewModel: MainActivityViewModel){
    viewModel.myNetworkUtil.createTask { it ->
        viewModel.pendingItems.clear()
        // Default bars, replaced below by matching active, non-old entries
        val bars = mutableListOf(
            BarsData("", "人声", 0, 1, ""),
            BarsData("", "贝斯", 0, 1, ""),
            BarsData("", "鼓组", 0, 1, ""),
            BarsData("", "钢琴", 0, 1, ""),
            BarsData("", "其他", 0, 1, "")
        )
        // map is used only for its side effect; if several entries match a name, the last wins,
        // e.g. two active non-old 鼓组 entries leave the later one in bars[2].
        it.map {
            if (it.status == 1 &&  it.old == 0 &&  it.cname == "人声") {
                bars[0] = it
            }
        }
        it.map {
            if (it.status == 1 &&  it.old == 0 &&  it.cname == "贝斯") {
                bars[1] = it
            }
        }
        it.map {
            if (it.status == 1 &&  it.old == 0 &&  it.cname == "鼓组") {
                bars[2] = it
            }
        }
        it.map {
            if (it.status == 1 &&  it.old == 0 &&  it.cname == "钢琴") {
                bars[3] = it
            }
        }
        it.map {
            if (it.status == 1 &&  it.old == 0 &&  it.cname == "其他") {
                bars[4] = it
            }
        }
        // pendingItems is cleared first, so it ends with exactly these five bars.
        viewModel.pendingItems.addAll(bars)
    }
}
