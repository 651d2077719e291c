// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ja

import android.graphics.Rect
import m8.l_2

/** The detector: each 4-connected region of pixels with luminance of 128 or more is a face. */
class d_2(private val options: e_2) {
  fun i(input: ha.a_2): l_2<List<a_2>> {
    val rows = input.upright()
    val seen = Array(rows.size) { BooleanArray(rows[it].size) }
    val faces = ArrayList<a_2>()
    for (startY in rows.indices) {
      for (startX in rows[startY].indices) {
        if (seen[startY][startX] || rows[startY][startX] < 128) continue
        val box = Rect(startX, startY, startX + 1, startY + 1)
        val pending = ArrayDeque(listOf(startX to startY))
        seen[startY][startX] = true
        while (pending.isNotEmpty()) {
          val (x, y) = pending.removeFirst()
          box.union(x, y)
          box.union(x + 1, y + 1)
          for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
            if (ny in rows.indices && nx in rows[ny].indices && !seen[ny][nx] && rows[ny][nx] >= 128) {
              seen[ny][nx] = true
              pending.add(nx to ny)
            }
          }
        }
        faces.add(a_2(box))
      }
    }
    return l_2(faces)
  }
}
