/*
 * Encodes text into a Data Matrix symbol and returns it as a bit matrix; the companion holds
 * unrelated view, text, number-parsing and Compose helpers. The encoder method a checks its input
 * and runs a chain of encoders over a shared a8.d_2 context to produce data codewords. It pads
 * them to the chosen symbol's capacity, appends error correction (interleaved when the symbol has
 * several blocks) and hands the string to placeCodewords. placeCodewords lays codeword bits into a
 * grid with a diagonal sweep, render adds solid and alternating border lines region by region, and
 * the result is scaled into an output of at least 200 by 200. The companion helpers share no state
 * with the encoder; quoteIfNeeded builds on escapeSpecialChars, lowerTrim on toLowerCaseOrEmpty,
 * and callPoolingContainerOnRelease on poolingContainerListenerHolder.
 */
package app.barcode

import android.net.Uri
import android.view.View
import contactpicker.ContactPickerEffect
import contactpicker.ContactSelectionHandler
import contacts.ContactsState
import contacts.ContactsViewModel
import contactsheet.ContactSheet
import java.util.EnumMap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import q0.J1_2
import q0.l3_2
import restarts.ContactPickerRestart
import t0.s1_2

/**
 * Renders Data Matrix symbols into a bit matrix and holds assorted view, text and compose helpers.
 */
class DataMatrixWriter(@JvmField val kind: Int) : J7.f_2, U7.g_2 {

  /**
   * Empty text, and any format but DATA_MATRIX, are rejected with IllegalArgumentException before
   * the hints are read. The shape and size hints are read with casts, so a hint value of the wrong
   * type fails with ClassCastException rather than being ignored.
   */
  override fun a(
    contents: String,
    format: U7.a_2?,
    hints: EnumMap<*, *>
  ): X7.b_2 {

    if (contents.isEmpty()) {
      throw IllegalArgumentException("Found empty contents")
    }

    if (format != U7.a_2.DATA_MATRIX) {
      throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
    }

    // Shape defaults to FORCE_NONE when the hint is absent; the same shape and size limits go both
    // to the context and to the later symbol lookup, so the two agree.
    var shape = a8.g_2.FORCE_NONE
    val requestedShape = hints[U7.c.DATA_MATRIX_SHAPE] as a8.g_2?
    if (requestedShape != null) {
      shape = requestedShape
    }

    val minSize = hints[U7.c.MIN_SIZE] as U7.b_2?
    var maxSize: U7.b_2? = null
    val requestedMaxSize = hints[U7.c.MAX_SIZE] as U7.b_2?
    if (requestedMaxSize != null) {
      maxSize = requestedMaxSize
    }

    //1. step: Data encodation
    val encoders = arrayOf<a8.c>(Ab.f_2(), E0.p_2(), a8.h_2(), a8.i_2(), F0.k_2(), C0.b_2())
    // Every encoder in the array is handed this same context; later steps read its codeword buffer
    // e, its mode request g and its symbol information h.
    val context = a8.d_2(contents)
    context.b = shape
    context.c = minSize
    context.d = maxSize
    if (contents.startsWith("") && contents.endsWith("")) {
      context.d('\u00ec')
      context.i = 2
      context.f += 7
    } else if (contents.startsWith("") && contents.endsWith("")) {
      context.d('\u00ed')
      context.i = 2
      context.f += 7
    }
    // Encoding starts with the encoder at index 0. Each pass runs the current encoder once; if
    // that encoder stored a non-negative index in context.g, the loop switches to that encoder and
    // resets g to -1, so each request is taken only once. The loop ends when context.b() returns
    // false.
    var encodingMode = 0
    while (context.b()) {
      encoders[encodingMode].a(context)
      val newMode = context.g
      if (newMode >= 0) {
        context.g = -1
        encodingMode = newMode
      }
    }
    val codewordBuilder = context.e
    val length = codewordBuilder.length
    // context.c is given the final length before capacity is read from context.h, so padding uses
    // the capacity in effect after that call.
    context.c(codewordBuilder.length)
    val capacity = context.h.b
    // The extra codeword 254 is written only when room remains and encodation ended in a mode
    // whose index is not 0, 4 or 5; it comes before any padding.
    if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
      context.d('\u00fe')
    }
    // The first filler is always the fixed codeword 129; only later fillers use the position
    // formula below.
    if (codewordBuilder.length < capacity) {
      codewordBuilder.append('\u0081')
    }
    // Fill the remaining capacity with pseudo-random pad codewords
    while (codewordBuilder.length < capacity) {
      // The pad value depends on the 1-based position it will occupy. Example: with 3 codewords
      // present, 4 * 149 % 253 = 90, and 90 + 130 = 220 is appended. With 5 present, 6 * 149 % 253
      // = 135, and 135 + 130 = 265 exceeds 254, so 135 - 124 = 11 is used instead.
      val pseudoRandom = (codewordBuilder.length + 1) * 149 % 253
      var padding = pseudoRandom + 130
      if (padding > 254) {
        padding = pseudoRandom - 124
      }
      codewordBuilder.append(padding.toChar())
    }
    val encoded = codewordBuilder.toString()

    // The symbol is looked up again for the padded length under the same shape and size hints; the
    // check below throws if its data capacity differs from that length.
    val symbolInfo = a8.f_2.f(encoded.length, shape, minSize, maxSize)

    //2. step: ECC generation
    a8.e_2.a
    val dataCapacity = symbolInfo.b
    if (encoded.length != dataCapacity) {
      throw IllegalArgumentException("The number of codewords does not match the selected symbol")
    }
    val errorCodewords = symbolInfo.c
    val eccBuilder = StringBuilder(dataCapacity + errorCodewords)
    eccBuilder.append(encoded)
    // With one block, the error codewords for the whole data string are appended directly. With
    // several blocks, data is split round-robin: block k takes codewords k, k + blockCount, k + 2
    // * blockCount and so on, and its error codewords are written after the data at the same
    // stride. Example: 2 blocks and 6 data codewords give block 0 indexes 0, 2, 4 and block 1
    // indexes 1, 3, 5, and block 1's first error codeword lands at position 6 + 1.
    val blockCount = symbolInfo.c()
    if (blockCount == 1) {
      eccBuilder.append(a8.e_2.a(errorCodewords, encoded))
    } else {
      // setLength grows the builder to its allocated capacity, data plus error count, filling the
      // tail with zero characters. setCharAt below then overwrites the stride positions in any
      // block order.
      eccBuilder.setLength(eccBuilder.capacity())
      val dataSizes = IntArray(blockCount)
      val errorSizes = IntArray(blockCount)
      val startPositions = IntArray(blockCount)
      for (block in 0 until blockCount) {
        dataSizes[block] = symbolInfo.a(block + 1)
        // Every block gets the same error count, symbolInfo.h, while each block's data size is
        // asked for separately.
        errorSizes[block] = symbolInfo.h
        startPositions[block] = 0
        if (block > 0) {
          startPositions[block] = startPositions[block - 1] + dataSizes[block]
        }
      }
      // Interleave the error correction of each block
      for (block in 0 until blockCount) {
        val blockData = StringBuilder(dataSizes[block])
        var dataIndex = block
        while (dataIndex < dataCapacity) {
          blockData.append(encoded[dataIndex])
          dataIndex += blockCount
        }
        val blockEcc = a8.e_2.a(errorSizes[block], blockData.toString())
        var eccIndex = 0
        var position = block
        // position runs over block, block + blockCount and so on while below errorSizes[block] *
        // blockCount, so eccIndex consumes blockEcc from its first character in order.
        while (position < errorSizes[block] * blockCount) {
          eccBuilder.setCharAt(dataCapacity + position, blockEcc[eccIndex])
          position += blockCount
          eccIndex++
        }
      }
    }
    val codewords = eccBuilder.toString()

    return placeCodewords(codewords, symbolInfo)
  }

  /**
   * Places the codewords, renders the symbol and scales it into a 200 x 200 output matrix,
   * or into one of the symbol's own size when the symbol is larger.
   */
  private fun placeCodewords(codewords: String, symbolInfo: a8.f_2): X7.b_2 {
    //3. step: construct data matrix

    val regionWidth = symbolInfo.d
    val regionHeight = symbolInfo.e

    val dataRegionsHorizontal = symbolInfo.b()
    val dataRegionsVertical = symbolInfo.e()
    // The placement grid covers only the data regions: horizontal regions times region width, by
    // vertical regions times region height. render adds the border modules afterwards.
    val dataMatrixPlacement = a8.b_2(
      codewords,
      dataRegionsHorizontal * regionWidth,
      dataRegionsVertical * regionHeight
    )

    // Placement starts at row 4, column 0, and pos counts the codewords placed so far. numCols and
    // numRows are re-read on every pass from the placement object.
    var row = 4
    var col = 0
    var pos = 0
    var numCols = dataMatrixPlacement.c
    var numRows = dataMatrixPlacement.b
    var bits = dataMatrixPlacement.d
    do {
      numCols = dataMatrixPlacement.c
      numRows = dataMatrixPlacement.b
      // Corner cases
      if (row == numRows && col == 0) {
        // Pattern one fires when the sweep lands one row past the bottom at column 0. One
        // codeword's eight bits go to the first three modules of the last row and to five modules
        // at the top-right corner.
        dataMatrixPlacement.a(numRows - 1, 0, pos, 1)
        dataMatrixPlacement.a(numRows - 1, 1, pos, 2)
        dataMatrixPlacement.a(numRows - 1, 2, pos, 3)
        dataMatrixPlacement.a(0, numCols - 2, pos, 4)
        dataMatrixPlacement.a(0, numCols - 1, pos, 5)
        dataMatrixPlacement.a(1, numCols - 1, pos, 6)
        dataMatrixPlacement.a(2, numCols - 1, pos, 7)
        dataMatrixPlacement.a(3, numCols - 1, pos, 8)
        pos++
      }
      // Patterns two and three share the trigger row numRows - 2 at column 0 but never both fire:
      // pattern two needs numCols not divisible by 4, and pattern three needs numCols % 8 == 4.
      // Example: 10 columns select pattern two, 12 select pattern three, and 16 select neither.
      if (row == numRows - 2 && col == 0 && numCols % 4 != 0) {
        dataMatrixPlacement.a(numRows - 3, 0, pos, 1)
        dataMatrixPlacement.a(numRows - 2, 0, pos, 2)
        dataMatrixPlacement.a(numRows - 1, 0, pos, 3)
        dataMatrixPlacement.a(0, numCols - 4, pos, 4)
        dataMatrixPlacement.a(0, numCols - 3, pos, 5)
        dataMatrixPlacement.a(0, numCols - 2, pos, 6)
        dataMatrixPlacement.a(0, numCols - 1, pos, 7)
        dataMatrixPlacement.a(1, numCols - 1, pos, 8)
        pos++
      }
      if (row == numRows - 2 && col == 0 && numCols % 8 == 4) {
        dataMatrixPlacement.a(numRows - 3, 0, pos, 1)
        dataMatrixPlacement.a(numRows - 2, 0, pos, 2)
        dataMatrixPlacement.a(numRows - 1, 0, pos, 3)
        dataMatrixPlacement.a(0, numCols - 2, pos, 4)
        dataMatrixPlacement.a(0, numCols - 1, pos, 5)
        dataMatrixPlacement.a(1, numCols - 1, pos, 6)
        dataMatrixPlacement.a(2, numCols - 1, pos, 7)
        dataMatrixPlacement.a(3, numCols - 1, pos, 8)
        pos++
      }
      // Pattern four fires only when the sweep is four rows past the bottom at column 2 and
      // numCols is a multiple of 8, such as 16 or 24.
      if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
        dataMatrixPlacement.a(numRows - 1, 0, pos, 1)
        dataMatrixPlacement.a(numRows - 1, numCols - 1, pos, 2)
        dataMatrixPlacement.a(0, numCols - 3, pos, 3)
        dataMatrixPlacement.a(0, numCols - 2, pos, 4)
        dataMatrixPlacement.a(0, numCols - 1, pos, 5)
        dataMatrixPlacement.a(1, numCols - 3, pos, 6)
        dataMatrixPlacement.a(1, numCols - 2, pos, 7)
        dataMatrixPlacement.a(1, numCols - 1, pos, 8)
        pos++
      }
      // Sweep upward diagonally
      while (true) {
        bits = dataMatrixPlacement.d
        // A negative module value marks an empty position, so a codeword is anchored here only
        // when the anchor is inside the grid and still empty; skipped anchors leave pos unchanged.
        if (row < numRows && col >= 0 && bits[row * numCols + col] < 0) {
          dataMatrixPlacement.b(row, col, pos)
          pos++
        }
        // The sweep moves up-right by two rows and two columns, and stops when the next step would
        // leave the grid, keeping row and col on the last position visited.
        val nextRow = row - 2
        val nextCol = col + 2
        if (nextRow < 0 || nextCol >= numCols) {
          break
        }
        row = nextRow
        col = nextCol
      }
      // One row up and five columns right is the start of the next, downward diagonal.
      row--
      col += 5
      // Sweep downward diagonally
      while (true) {
        // The downward sweep uses the same rule mirrored: it moves down-left by two and two until
        // the next step would leave the grid.
        if (row >= 0 && col < numCols && bits[row * numCols + col] < 0) {
          dataMatrixPlacement.b(row, col, pos)
          pos++
        }
        val nextRow = row + 2
        val nextCol = col - 2
        if (nextRow >= numRows || nextCol < 0) {
          break
        }
        row = nextRow
        col = nextCol
      }
      // Five rows down and one column left starts the next upward diagonal; the outer loop ends
      // only once both row and col have run past the grid.
      row += 5
      col--
    } while (row < numRows || col < numCols)

    // Fill the lower right corner if it is still untouched
    if (bits[(numRows - 1) * numCols + (numCols - 1)] < 0) {
      // When the bottom-right module is still empty after all codewords are placed, it and the
      // module one up and one left are both set to 1.
      bits[(numRows - 1) * numCols + (numCols - 1)] = 1
      bits[(numRows - 2) * numCols + (numCols - 2)] = 1
    }


    val bitMatrix = render(dataMatrixPlacement, symbolInfo)

    val width = bitMatrix.b
    // Each output side is at least DEFAULT_IMAGE_WIDTH, and the scale is the largest whole factor
    // that fits both sides. Example: a 24 by 24 symbol gives 200 / 24 = 8, an image 192 modules
    // wide, and (200 - 192) / 2 = 4 of padding on each side.
    val outputWidth = max(DEFAULT_IMAGE_WIDTH, width)
    val height = bitMatrix.c
    val outputHeight = max(DEFAULT_IMAGE_WIDTH, height)

    val multiple = min(
      outputWidth / width,
      outputHeight / height
    )

    var leftPadding = (outputWidth - width * multiple) / 2
    var topPadding = (outputHeight - height * multiple) / 2

    val output: X7.b_2

    // If either symbol side exceeds 200, the output takes the symbol's own size with no padding,
    // and min gives a multiple of 1. Example: a 210 by 100 symbol gives factors 1 and 2, so
    // multiple is 1.
    if (DEFAULT_IMAGE_WIDTH < height || DEFAULT_IMAGE_WIDTH < width) {
      output = X7.b_2(width, height)
      leftPadding = 0
      topPadding = 0
    } else {
      // Otherwise a new output of the specified width
      // and height is set up for the barcode to be
      // copied in to it
      output = X7.b_2(DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_WIDTH)
    }


    // Clear the output matrix
    val intInput = output.d
    val size = intInput.size
    for (i in 0 until size) {
      intInput[i] = 0
    }


    // topPadding doubles as the output row cursor and outputX as the column cursor, each moving by
    // multiple per input module, so each dark module becomes a multiple by multiple block drawn
    // through output.c.
    for (inputY in 0 until height) {
      var outputX = leftPadding
      for (inputX in 0 until width) {
        if (bitMatrix.a(inputX, inputY).toInt() == 1) {
          output.c(outputX, topPadding, multiple, multiple)
        }
        outputX += multiple
      }
      topPadding += multiple
    }

    return output
  }

  /**
   * Builds the final symbol from the placement grid by putting border modules around each data
   * region. Above each region row it emits a line that is dark on even x, and after that region
   * row's last line a fully dark line. Each data line of a region gets a dark module on its left,
   * and on its right a module that is dark on even grid rows. Height is vertical regions times
   * region height plus two lines per region row, so 2 region rows of height 10 give 24 lines;
   * width is taken from symbolInfo.d().
   */
  private fun render(placement: a8.b_2, symbolInfo: a8.f_2): g8.b_2 {
    val regionWidth = symbolInfo.d
    val regionHeight = symbolInfo.e
    val matrixWidth = symbolInfo.b() * regionWidth

    val matrixHeight = symbolInfo.e() * regionHeight

    val matrix =
      g8.b_2(symbolInfo.d(), symbolInfo.e() * regionHeight + (symbolInfo.e() shl 1))

    val bits = placement.d
    val numCols = placement.c
    var matrixY = 0

    for (regionalY in 0 until matrixHeight) {
      val offsetY = regionalY % regionHeight
      if (offsetY == 0) {
        var matrixX = 0
        for (x in 0 until symbolInfo.d()) {
          matrix.c(matrixX, matrixY, x % 2 == 0)
          matrixX++
        }
        matrixY++
      }
      var matrixX = 0
      for (regionalX in 0 until matrixWidth) {
        val offsetX = regionalX % regionWidth
        if (offsetX == 0) {
          matrix.c(matrixX, matrixY, true)
          matrixX++
        }
        // regionalY * numCols + regionalX indexes the placement grid, which has no borders, while
        // matrixX and matrixY step through the bordered output.
        matrix.c(matrixX, matrixY, bits[regionalY * numCols + regionalX].toInt() == 1)
        matrixX++
        if (offsetX == regionWidth - 1) {
          matrix.c(matrixX, matrixY, regionalY % 2 == 0)
          matrixX++
        }
      }
      matrixY++
      if (offsetY == regionHeight - 1) {
        var borderX = 0
        for (x in 0 until symbolInfo.d()) {
          matrix.c(borderX, matrixY, true)
          borderX++
        }
        matrixY++
      }
    }
    return matrix
  }

  /**
   * When kind is 9, both equals and hashCode throw NullPointerException; any other kind falls back
   * to the inherited implementations, so the two methods branch alike.
   */
  override fun equals(other: Any?): Boolean {
    when (kind) {
      9 -> throw NullPointerException()
      else -> return super.equals(other)
    }
  }

  override fun hashCode(): Int {
    when (kind) {
      9 -> throw NullPointerException()
      else -> return super.hashCode()
    }
  }

  companion object {
    /**
     * Minimum output side in modules, used for both width and height.
     */
    private val DEFAULT_IMAGE_WIDTH = 200

    @JvmField
    var flag: Boolean = false

    /**
     * In dirty, modifier contributes 4 when restartComposer.L(modifier) is true and 2 otherwise,
     * but only when changed has bits 2 and 4 clear; onDraw always contributes 32 or 16. When
     * restartComposer.q rejects the flags the body is skipped with F(). Either way, a
     * CanvasRestart holding the same arguments is stored on a non-null scope so the group can run
     * again.
     */
    @JvmStatic
    fun Canvas(
      modifier: androidx.compose.ui.e_2,
      onDraw: O0.e_2.() -> Unit,
      composer: t0.k_2,
      changed: Int
    ) {
      val restartComposer = composer.i(-932836462)
      val dirty = (if ((changed and 6) == 0) (if (restartComposer.L(modifier)) 4 else 2) or changed else changed) or
        (if (restartComposer.z(onDraw)) 32 else 16)
      if (restartComposer.q(dirty and 1, (dirty and 0x13) != 18)) {
        C6.b_2.d(androidx.compose.ui.draw.a_2.a(modifier, onDraw), restartComposer)
      } else {
        restartComposer.F()
      }
      val scope = restartComposer.X()
      if (scope != null) {
        scope.d = CanvasRestart(modifier, onDraw, changed)
      }
    }

    /**
     * Shows the contact bottom sheet backed by a ContactsViewModel resolved from the current view
     * model store owner; IllegalStateException is thrown when there is none. The state flow is
     * collected once, and its value supplies the contact list, paged contacts and search query;
     * ContactBottomSheet gets these with viewModel::onEvent as its event handler.
     */
    @JvmStatic
    fun ContactPickerSheet(
      index: Int,
      uri: Uri?,
      handler: ContactSelectionHandler?,
      sendingSource: String,
      composer: t0.k_2,
      changed: Int
    ) {
      val restartComposer = composer.i(-698316486)
      val sheetState: l3_2 = J1_2.f(6, 2, restartComposer)
      restartComposer.w(1890788296)
      val owner = R2.a_2.a(restartComposer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
      val scope = L2.a_2.a(owner, restartComposer)
      restartComposer.w(1729797275)
      // Owners of type androidx.lifecycle.i_2 supply their own creation extras; any other owner
      // gets Q2.a_2.a_3.b.
      val extras = if (owner is androidx.lifecycle.i_2) owner.defaultViewModelCreationExtras else Q2.a_2.a_3.b
      val model = R2.b_2.a(ContactsViewModel::class.java, owner, scope, extras, restartComposer)
      // These two V(false) calls close the two w groups opened above and must stay paired with
      // them in this order.
      restartComposer.V(false)
      restartComposer.V(false)
      val viewModel = model as ContactsViewModel
      val collectedState = C.p_2.j(viewModel.state, restartComposer, 8)
      val contactList: s1_2<*> = (collectedState.value as ContactsState).contactList
      val pagingItems = Z2.f_2.a((collectedState.value as ContactsState).pagedContacts, restartComposer)
      // Only when the stored slot equals the sentinel t0.k_2.a_2.a is a new state holding false
      // created and saved with r; otherwise the stored instance is reused across recompositions.
      var remembered = restartComposer.x()
      if (remembered === t0.k_2.a_2.a) {
        remembered = C.p_2.A(false)
        restartComposer.r(remembered)
      }
      val initializedState = remembered as t0.n0_2<*>
      // The current ContactsState is passed together with a ContactPickerEffect built from the
      // view model and that remembered state.
      t0.P_2.f(
        collectedState.value as ContactsState,
        ContactPickerEffect(viewModel, initializedState, null),
        restartComposer
      )
      val contacts = contactList.value as List<*>
      val searchQuery: t0.n0_2<v1.E_2> = (collectedState.value as ContactsState).searchQuery
      Z2.a_2.f
      ContactSheet.ContactBottomSheet(
        sheetState,
        index,
        uri,
        contacts,
        pagingItems,
        searchQuery,
        viewModel::onEvent,
        handler,
        sendingSource,
        restartComposer,
        37376
      )
      // With no restart scope the function returns without registering; otherwise a
      // ContactPickerRestart holding the same arguments is stored.
      val restartScope = restartComposer.X() ?: return
      restartScope.d = ContactPickerRestart(index, uri, handler, sendingSource, changed)
    }

    /** Packs two floats into one long, the first in the high 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
      val high = first.toRawBits().toLong()
      // second's bits are masked to 32 bits before the OR, so a negative bit pattern cannot
      // sign-extend over the high half. Example: 1f and 2f give 0x3F800000 and 0x40000000, packed
      // as 0x3F80000040000000.
      val packed = (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
      M0.d0_2.c
      return packed
    }

    /**
     * Chains three Fb.u_2.q calls, pairing '-', '.' and ':' in that order with the same character
     * after a backslash; quoteIfNeeded calls it when those are the only characters it rejects.
     */
    @JvmStatic
    fun escapeSpecialChars(s: String): String {
      return Fb.u_2.q(
        Fb.u_2.q(Fb.u_2.q(s, "-", "\\-", false, false), ".", "\\.", false, false),
        ":",
        "\\:",
        false,
        false
      )
    }

    /**
     * Walks the views produced by b2.K_2 from this view and, for each one, calls a() on its
     * listeners from the end of the list down to index 0. Any view without a holder gets an empty
     * one attached as a side effect.
     */
    @JvmStatic
    fun View.callPoolingContainerOnRelease() {
      val iterator = C.s1_2.t(b2.K_2(this, null))
      while (iterator.hasNext()) {
        val listeners: ArrayList<h2.a_2> = poolingContainerListenerHolder(iterator.next() as View).a
        for (index in ac.m_2.z(listeners) downTo 0) {
          listeners[index].a()
        }
      }
    }

    /** Returns 11 when the text has an underscore, 12 when it has an upper case letter, else 10. */
    @JvmStatic
    fun identifierCaseType(s: String): Int {
      // Whichever comes first, an underscore or an upper case ASCII letter, decides the result:
      // "a_B" gives 11 and "aB_c" gives 12. Upper case letters outside A to Z do not count.
      val length = s.length
      for (i in 0 until length) {
        val ch = s[i]
        if (ch == '_') {
          return 11
        }
        if (ch >= 'A' && ch <= 'Z') {
          return 12
        }
      }
      return 10
    }

    /**
     * The holder is created and stored under a fixed view tag on first use, so later calls on the
     * same view return the same holder.
     */
    @JvmStatic
    fun poolingContainerListenerHolder(view: View): h2.b_2 {
      var tag = view.getTag(2131362635) as h2.b_2?
      if (tag == null) {
        tag = h2.b_2()
        view.setTag(2131362635, tag)
      }
      return tag
    }

    /**
     * Lower-cases with Locale.ENGLISH so the result does not depend on the device locale; null
     * gives an empty string.
     */
    @JvmStatic
    fun toLowerCaseOrEmpty(s: String?): String {
      if (s != null) {
        return s.lowercase(Locale.ENGLISH)
      }
      return ""
    }

    @JvmStatic
    fun lowerTrim(s: String?): String {
      // The text is trimmed after lower-casing and drops leading and trailing characters up to and
      // including the space, so control characters go too.
      return toLowerCaseOrEmpty(s).trim { it <= ' ' }
    }

    @JvmStatic
    fun mainAxisSize(item: N.o_2, orientation: G.j0_2?): Int {
      // item.n() packs two 32-bit values; Vertical selects the low half, and any other
      // orientation, including null, selects the high half.
      return (if (orientation == G.j0_2.Vertical) item.n() and 0xffffffffL else item.n() shr 32).toInt()
    }

    @JvmStatic
    fun View.setOnBackPressedDispatcherOwner(owner: h.x_2?) {
      // The owner is stored under a fixed view tag; passing null replaces an earlier owner with
      // null.
      setTag(2131362846, owner)
    }

    /** Returns the text unchanged, escaped, or quoted, depending on the characters it contains. */
    @JvmStatic
    fun quoteIfNeeded(s: String): String {
      // Each character is tested with Fb.u_2.i; digits are also accepted after the first position,
      // and '@' is accepted anywhere. A rejected '-', '.' or ':' sets mode 92 and scanning
      // continues, while any other rejected character sets mode 34 and ends the scan. Mode 0
      // returns the text unchanged, mode 92 returns escapeSpecialChars, and mode 34 passes the
      // text to Fb.u_2.b with a quote character.
      var value = s
      var index = 0
      var mode = 0
      var quoteChar = 0
      while (true) {
        val length = value.length
        quoteChar = 34
        if (index >= length) {
          break
        }
        val ch = value[index]
        if ((if (index == 0) !Fb.u_2.i(ch) else !Fb.u_2.i(ch) && (ch < '0' || ch > '9')) && ch != '@') {
          if (mode != 0 && mode != 92 || ch != '-' && ch != '.' && ch != ':') {
            mode = 34
            break
          }
          mode = 92
        }
        index++
      }
      if (mode != 0) {
        if (mode != 34) {
          if (mode != 92) {
            throw wb.q_2(null)
          }
          return escapeSpecialChars(value)
        }
        Fb.u_2.a
        // The quote is a single quote when the text holds a double quote and no single quote;
        // otherwise it is the character with code 34, the double quote.
        value = Fb.u_2.b(
          value,
          if (value.indexOf('"') != -1 && value.indexOf('\'') == -1) '\'' else quoteChar.toChar(),
          true
        )
      }
      return value
    }

    @JvmStatic
    fun parseUIntOrNull(s: String): UInt? {
      A0.e_2.j(10)
      val length = s.length
      // An empty string, a lone '+', a leading character below '0' other than '+' (including '-'),
      // and any character that Character.digit rejects in base 10 all give null.
      if (length != 0) {
        var result = 0
        val first = s[0]
        var index: Int
        if (first < '0') {
          index = 1
          if (length == 1 || first != '+') {
            return null
          }
        } else {
          index = 0
        }
        var limit = 119304647
        while (index < length) {
          val digit = Character.digit(s[index].code, 10)
          if (digit < 0) {
            return null
          }
          // Overflow is checked in stages. Once result first exceeds the initial limit, limit
          // becomes the unsigned maximum divided by 10, 429496729, and any larger result gives
          // null. The check after adding the digit catches the remaining wrap. Example:
          // "4294967296" reaches 429496729, which passes, then 4294967290 + 6 wraps to 0, which is
          // below scaled, so null; "4294967295" returns UInt.MAX_VALUE.
          if (Integer.compareUnsigned(result, limit) > 0) {
            if (limit != 119304647) {
              return null
            }
            limit = Integer.divideUnsigned(-1, 10)
            if (Integer.compareUnsigned(result, limit) > 0) {
              return null
            }
          }
          val scaled = result * 10
          result = digit + scaled
          // Overflow check
          if (Integer.compareUnsigned(result, scaled) < 0) {
            return null
          }
          index++
        }
        return result.toUInt()
      }
      return null
    }

    @JvmStatic
    fun String.parseULongOrNull(): ULong? {
      A0.e_2.j(10)
      val length = this.length
      if (length != 0) {
        var index = 0
        val first = this[0]
        if (first < '0') {
          index = 1
          if (length == 1 || first != '+') {
            return null
          }
        }
        val radix = 10L
        var result = 0L
        var limit = 512409557603043100L
        while (index < length) {
          val digit = Character.digit(this[index].code, 10)
          if (digit < 0) {
            return null
          }
          // Same staged check on 64 bits: after the first limit is passed, limit becomes
          // 1844674407370955161, and "18446744073709551616" wraps on its last digit to 0 and gives
          // null.
          if (java.lang.Long.compareUnsigned(result, limit) > 0) {
            if (limit != 512409557603043100L) {
              return null
            }
            limit = java.lang.Long.divideUnsigned(-1L, radix)
            if (java.lang.Long.compareUnsigned(result, limit) > 0) {
              return null
            }
          }
          val scaled = result * radix
          result = (digit.toLong() and 0xffffffffL) + scaled
          // Overflow check
          if (java.lang.Long.compareUnsigned(result, scaled) < 0) {
            return null
          }
          index++
        }
        return result.toULong()
      }
      return null
    }
  }
}
