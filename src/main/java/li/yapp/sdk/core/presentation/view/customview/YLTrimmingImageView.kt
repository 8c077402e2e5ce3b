/*
 * Lets the user drag, pinch-zoom and two-finger-rotate an image in place for cropping.
 * onTouchEvent hands every event to three nested detectors, each of which keeps its own earlier
 * pointer positions and calls back into the view with a per-event angle, offset or finger
 * distance. The callbacks update rotationAngle together with rotation, update x and y with
 * totalMovementX/Y clamped to thresholdMovement, and update scale with scaleX/scaleY kept within
 * 0.5 to 3. setSize and the centring methods work on the layout params, which must already be set,
 * and resetPosition restores the starting state.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan
import kotlin.math.sqrt

/**
 * YLTrimmingImageView:画像クロップリサイズ用View
 *
 */
class YLTrimmingImageView : AppCompatImageView {

    private val rotateDetector: RotateGestureDetector =
        RotateGestureDetector(object : RotateGestureDetector.RotateGestureListener {
            override fun onRotation(detector: RotateGestureDetector) {
                addRotateAngle(detector.angle)
            }
        })

    private val dragDetector: DragGestureDetector =
        DragGestureDetector(object : DragGestureDetector.DragGestureListener {
            // Touch coordinates reach the view in its own rotated and scaled frame, so the delta
            // is rotated by rotationAngle and multiplied by scale to turn it into movement in the
            // parent's frame, which is what setX and setY use.
            override fun onDragGestureListener(dragGestureDetector: DragGestureDetector) {
                // 画像の回転角度に合わせて移動量を回転させる
                val point = rotateXY(
                    0f,
                    0f,
                    rotationAngle,
                    dragGestureDetector.deltaX,
                    dragGestureDetector.deltaY
                )
                val x = scale * point.x
                val y = scale * point.y

                // x軸方向の許容範囲外ならx軸方向の移動量を制限する
                val nextMovementX = totalMovementX + x
                // Example with thresholdMovement 100: a total of 90 and x of 30 give nextMovementX
                // 120, so dx = 30 - 20 = 10 and the total stops at exactly 100; from -90 with x
                // -30, dx is -10 and the total stops at -100. With the default threshold of 0, dx
                // always cancels x, so no drag moves the view.
                if (Math.abs(nextMovementX) < thresholdMovement) {
                    // 許容範囲内なのでそのままx軸方向に移動
                    totalMovementX += x
                    // X軸の座標をずらす
                    setX(getX() + x)
                } else {
                    // 右方向移動中か左方向移動中かで制限された移動量を付加する
                    val dx = if (nextMovementX < 0) {
                        // 左移動中にthresholdMovementを超えた
                        x + (Math.abs(nextMovementX) - thresholdMovement)
                    } else {
                        // 右移動中にthresholdMovementを超えた
                        x + (-(Math.abs(nextMovementX) - thresholdMovement))
                    }
                    // Since the total lands exactly on the threshold, further outward pushes add
                    // 0, while a move back inward takes the first branch again.
                    totalMovementX += dx
                    // X軸の座標をずらす
                    setX(getX() + dx)
                }

                // y軸方向の許容範囲外ならy軸方向の移動量を制限する
                val nextMovementY = totalMovementY + y
                // The y axis uses the same clamp and the same threshold in both directions.
                if (Math.abs(nextMovementY) < thresholdMovement) {
                    // 許容範囲内なのでそのままy軸方向に移動
                    totalMovementY += y
                    // Y軸の座標をずらす
                    setY(getY() + y)
                } else {
                    // 下方向移動中か上方向移動中かで制限された移動量を付加する
                    val dy = if (nextMovementY < 0) {
                        // 上移動中にthresholdMovementを超えた
                        y + (Math.abs(nextMovementY) - thresholdMovement)
                    } else {
                        // 下移動中にthresholdMovementを超えた
                        y + (-(Math.abs(nextMovementY) - thresholdMovement))
                    }
                    totalMovementY += dy
                    // Y軸の座標をずらす
                    setY(getY() + dy)
                }
            }
        })

    /**
     * The zoom step is the ratio of the new finger distance to the previous one; while
     * previousDistance is still 0 the ratio is infinite or NaN and scaling rejects it, so such an
     * event only sets the baseline.
     */
    private val pinchDetector : PinchGestureDetector = PinchGestureDetector(object :PinchGestureDetector.PinchGestureListener{
        override fun onPinchGestureListener(pinchGestureListener: PinchGestureDetector) {
            val newScale = pinchGestureListener.distance / pinchGestureListener.previousDistance
            val previousScale = scale
            scaling(newScale)
            // When the step is dropped, the last applied distance stays the reference so that the
            // detector's scale factor keeps matching the view's scale.
            if (scale == previousScale && pinchGestureListener.previousDistance > 0f) {
                pinchGestureListener.distance = pinchGestureListener.previousDistance
            }
        }
    })

    /**
     * INVALID_SLOPE is the sentinel getAngle returns when a slope is missing, and
     * SECOND_TOUCH_INDEX is the pointer index read as the second finger.
     */
    companion object {
        //拡大/縮少最大値
        const val LIMIT_SCALE_MAX = 3.0f
        //拡大/縮少最小値
        const val LIMIT_SCALE_MIN = 0.5f
        //2つ目のタッチ位置取得用 Index
        const val SECOND_TOUCH_INDEX = 1
        //角度が求められない場合の値
        const val INVALID_SLOPE = 20000.0f
    }

    //画像の回転角度
    private var rotationAngle: Float = 0f
    //各軸方向に移動できる量の閾値
    var thresholdMovement: Int = 0
    // 横方向に移動した移動量
    var totalMovementX: Float = 0f
    // 縦方向に移動した移動量
    var totalMovementY: Float = 0f
    //ImageViewの拡大率
    private var scale: Float = 1.0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * 座標(x, y)を中心(centerX, centerY)の周りにangle度回転させる
     */
    private fun rotateXY(centerX: Float, centerY: Float, angle: Float, x: Float, y: Float): PointF {
        // Applies the 2D rotation matrix about the centre; on screen, where y grows downward, a
        // positive angle turns clockwise, e.g. (1, 0) turned 90 degrees about the origin becomes
        // about (0, 1).
        val rad = Math.toRadians(angle.toDouble())
        val dx = (x - centerX).toDouble()
        val dy = (y - centerY).toDouble()
        val resultX = (Math.cos(rad) * dx - Math.sin(rad) * dy + centerX).toFloat()
        val resultY = (Math.cos(rad) * dy + Math.sin(rad) * dx + centerY).toFloat()
        return PointF(resultX, resultY)
    }

    /**
     * 画像を回転させる
     *
     * @param addRotateAngle positive: 時計回り, negative: 反時計回り
     */
    fun addRotateAngle(addRotateAngle: Float) {
        // rotationAngle mirrors the View's rotation so that drag deltas can be turned back into
        // parent coordinates; both take the same step and are zeroed together in resetPosition.
        rotationAngle += addRotateAngle
        rotation += addRotateAngle
    }

    /**
     * 横移動時に真ん中になるようにする
     * @param width 対象のView横幅
     */
    fun moveHorizontalCenter(width:Int){
        // Layout width 1200 and target width 1000 leave 200 over, so x becomes -100 and the
        // overflow is split evenly on both sides; when the image is not wider, x is left as it is,
        // and totalMovementX is never changed here.
        val overWidth = getLayoutParams().width - width
        if(0 < overWidth){
            val centerWidth = overWidth / 2
            setX(-centerWidth.toFloat())
        }
    }

    /**
     * 縦移動時に真ん中になるようにする
     * @param height  対象のView高さ
     */
    fun moveVerticalCenter(height:Int){
        // Works the same way on the vertical axis, with an odd overflow rounded down by integer
        // division.
        val overHeight = getLayoutParams().height - height
        if(0 < overHeight){
            val centerHeight = overHeight / 2
            setY(-centerHeight.toFloat())
        }
    }

    /**
     * タッチイベントの実装
     *
     * @param event MotionEvent
     * @return boolean (always is true)
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // All three detectors see every event, in this order, so one two-finger move can rotate,
        // drag and zoom at once; the drag step uses the angle already updated by this event and
        // the scale from before this event's pinch. Returning true, even for null, keeps the rest
        // of the gesture coming to this view.
        if (event == null) return true
        rotateDetector.onTouch(event)
        dragDetector.onTouch(event)
        pinchDetector.onTouch(event)
        return true
    }

    /**
     * イメージをリセットする
     */
    fun resetPosition(){

        //初期位置に戻す
        setImageDrawable(null)
        rotationAngle = 0f
        rotation = 0f
        x = 0f
        y = 0f
        // The drag totals are zeroed along with x and y so that the threshold clamp counts from
        // the new origin.
        totalMovementX = 0f
        totalMovementY = 0f
        //Scale初期値
        scale = 1.0f
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * 画像をピッチに合わせて拡大縮小する
     *
     * @param scaleNum 倍率
     */
    fun scaling(scaleNum: Float) {
        // Zoom is multiplicative, and a step that would leave 0.5 to 3 is dropped whole rather
        // than clamped: at scale 2.8 a factor of 1.2 gives 3.36, so scale stays 2.8. NaN and
        // infinite products also fail the range check.
        val new = scale * scaleNum
        if (new !in LIMIT_SCALE_MIN..LIMIT_SCALE_MAX) return

        scale = new
        scaleX = scale
        scaleY = scale
    }

    /**
     * Viewのサイズを設定する
     */
    fun setSize(width: Int, height: Int) {
        // Changes the existing layout params in place; the centring methods compare against these
        // values.
        getLayoutParams().width = width
        getLayoutParams().height = height
    }

    /**
     * Measures the distance between the first two pointers and reports it along with the distance
     * from the previous event. Coordinates are multiplied by scaleFactor, the zoom applied since
     * the pinch began, so distances stay in the frame the pinch started in even though the view,
     * and with it the event coordinates, is rescaled as the fingers move.
     */
    class PinchGestureDetector(private val listener: PinchGestureListener) {
        var distance = 0f//画像のピッチ長さ用
        var previousDistance = 0f
        var scaleFactor = 1f//拡大縮小数値
        fun onTouch(motionEvent: MotionEvent) {
            synchronized(this) {
                val firstX = motionEvent.x * scaleFactor
                val firstY = motionEvent.y * scaleFactor
                val pointCount = motionEvent.pointerCount
                val motionEventAction = motionEvent.action
                val actionType = motionEventAction and MotionEvent.ACTION_MASK
                // Still holds the pointer index in its high bits; the shift on POINTER_DOWN turns
                // it into a plain index.
                val pointerIndex = motionEventAction and MotionEvent.ACTION_POINTER_INDEX_MASK
                when (actionType) {
                    // Example: a previousDistance of 200 and a distance of 220 give a ratio of
                    // 1.1, so the view's scale goes from 1.0 to 1.1 and scaleFactor follows to
                    // 1.1; if the listener dropped the step and reset distance, the ratio here is
                    // 1 and scaleFactor stays as it was.
                    MotionEvent.ACTION_MOVE -> if (pointCount == 2) {
                        val secondX = motionEvent.getX(SECOND_TOUCH_INDEX) * scaleFactor
                        val secondY = motionEvent.getY(SECOND_TOUCH_INDEX) * scaleFactor
                        val distanceX = firstX - secondX
                        val distanceY = firstY - secondY
                        distance =
                            sqrt((distanceX * distanceX + distanceY * distanceY).toDouble())
                                .toFloat()
                        listener.onPinchGestureListener(this)

                        scaleFactor *= distance / previousDistance
                        previousDistance = distance
                    }
                    // Sets the baseline distance to the finger that just landed; the listener
                    // still sees the earlier previousDistance, which is 0 after a reset.
                    MotionEvent.ACTION_POINTER_DOWN -> if (pointCount == 2) {
                        val actionIndex = pointerIndex shr 8
                        val secondX = motionEvent.getX(actionIndex) * scaleFactor
                        val secondY = motionEvent.getY(actionIndex) * scaleFactor
                        val distanceX = firstX - secondX
                        val distanceY = firstY - secondY
                        distance =
                            sqrt((distanceX * distanceX + distanceY * distanceY).toDouble())
                                .toFloat()
                        listener.onPinchGestureListener(this)
                        previousDistance = distance
                    }
                    // Any finger lifting ends the pinch, and all three values return to their
                    // starting state so the next POINTER_DOWN sets a new baseline.
                    MotionEvent.ACTION_POINTER_UP -> {
                        distance = 0f
                        previousDistance = 0f
                        scaleFactor = 1.0f
                    }
                    else -> {
                    }
                }
            }
        }

        interface PinchGestureListener {
            fun onPinchGestureListener(pinchGestureListener: PinchGestureDetector)
        }

    }

    /**
     * Turns the change in direction of the line between the first two fingers into a per-event
     * angle in degrees. It stores the previous pointer positions, compares the old and new slopes
     * on each two-pointer MOVE, and reports the difference, or 0 when no angle can be found.
     */
    class RotateGestureDetector(private val listener: RotateGestureListener) {
        var angle = 0f
        private var firstX = 0f
        private var firstY = 0f
        private var secondX = 0f
        private var secondY = 0f
        private var resetPending = false
        fun onTouch(motionEvent: MotionEvent) {
            synchronized(this) {
                // These locals shadow the stored fields, which still hold the previous event's
                // positions.
                val firstX = motionEvent.x
                val firstY = motionEvent.y
                val secondFingerExist = motionEvent.pointerCount >= 2
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        this.firstX = firstX
                        this.firstY = firstY
                        if (secondFingerExist) {
                            secondX = motionEvent.getX(1)
                            secondY = motionEvent.getY(1)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> if (secondFingerExist) {
                        val secondX = motionEvent.getX(1)
                        val secondY = motionEvent.getY(1)

                        val previousSlope = getSlope(
                            this.firstX,
                            this.firstY,
                            this.secondX,
                            this.secondY
                        )
                        val currentSlope = getSlope(firstX, firstY, secondX, secondY)
                        val angle = getAngle(previousSlope, currentSlope)
                        // Reset on each MOVE, so listeners get the step since the previous event
                        // rather than a running total.
                        this.angle = 0f
                        if (angle != INVALID_SLOPE) {
                            // Radians become degrees and are negated so that fingers turning
                            // clockwise on screen give a positive value, the sense addRotateAngle
                            // uses; e.g. slopes 0.1 then 0.2 give atan(0.1 / 1.02) ≈ 0.098 rad,
                            // reported as about -5.6 degrees.
                            this.angle -= (angle * 180.0 / Math.PI).toFloat()
                        }
                        this.secondX = motionEvent.getX(1)
                        this.secondY = motionEvent.getY(1)
                        listener.onRotation(this)
                    }
                    MotionEvent.ACTION_POINTER_UP -> if (motionEvent.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                        resetPending = true
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        secondX = motionEvent.getX(1)
                        secondY = motionEvent.getY(1)
                    }
                    else -> {
                    }
                }

                // After a finger lifts, the stored second-finger position becomes the first-finger
                // reference, which matches the case where the first finger left and the remaining
                // one is read as pointer 0; otherwise this event's first pointer becomes the
                // reference for the next event.
                if (resetPending) {
                    this.firstX = secondX
                    this.firstY = secondY
                    resetPending = false
                } else {
                    this.firstX = firstX
                    this.firstY = firstY
                }
            }
        }

        /**
         * Returns dx / dy, the tangent of the line's angle from the y axis, or null when the line
         * is exactly horizontal or vertical; e.g. points (0, 0) and (0, 100) give null, and that
         * MOVE reports 0.
         */
        private fun getSlope(x1: Float, y1: Float, x2: Float, y2: Float): Float? {
            return if (x2 - x1 == 0f || y2 - y1 == 0f) {
                null
            } else (x2 - x1) / (y2 - y1)
        }

        /**
         * Uses tan(a - b) = (tan a - tan b) / (1 + tan a tan b) to get the turn between the two
         * lines; a product of -1 would divide by zero, so that case returns 90 instead.
         */
        private fun getAngle(slope1: Float?, slope2: Float?): Float {
            if (slope1 != null && slope2 != null) {
                return if (slope1 * slope2 == -1f) {
                    90f
                } else (atan(((slope2 - slope1) / (1 + slope1 * slope2)).toDouble())).toFloat()
            }
            return INVALID_SLOPE
        }

        interface RotateGestureListener {
            /**
             * @param detector 前の位置と新たなタッチの位置で決定される角度(angle)を持つDetector
             */
            fun onRotation(detector: RotateGestureDetector)
        }
    }

    /**
     * Tracks one finger at pointerIndex and reports how far it is from the start point stored for
     * that index. The start point is not updated on MOVE: the view moves by each reported delta
     * and events arrive in its own coordinates, so the finger's local position stays near the
     * start point once a move is applied in full.
     */
    class DragGestureDetector(private val listener: DragGestureListener) {
        var deltaX = 0f
        var deltaY = 0f
        var pointerIndex = 0
        private val touchPoints: HashMap<Int, DragGestureDetector.TouchPoint> = HashMap()

        /**
         * 画面上のどのidが動かせるようにするかの判定
         */
        fun onTouch(motionEvent: MotionEvent) {
            synchronized(this) {

                //指が3本以上検知されたら何もしない
                if (motionEvent.pointerCount >= 3) {
                    return
                }
                // Read before the switch from the tracked pointer, so pointerIndex must be below
                // this event's pointer count.
                val currentX = motionEvent.getX(pointerIndex)
                val currentY = motionEvent.getY(pointerIndex)
                val currentIndex = motionEvent.actionIndex
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // 第一指を検出したらHashMapに登録
                        var point = touchPoints[0]
                        if (point != null) {
                            point.setXY(currentX, currentY)
                        }else {
                            point = DragGestureDetector.TouchPoint(
                                currentX,
                                currentY
                            )
                            touchPoints[0] = point
                        }
                        pointerIndex = 0
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // 追加された指の位置を登録する
                        val upIndex = currentIndex shr 8
                        val currentMapX = motionEvent.getX(upIndex)
                        val currentMapY = motionEvent.getY(upIndex)
                        // An index already in the map gets its start point overwritten instead of
                        // a new entry.
                        val point = touchPoints[upIndex]
                        if (point != null) {
                            point.x = currentMapX
                            point.y = currentMapY
                            return@synchronized
                        }
                        touchPoints[upIndex] = DragGestureDetector.TouchPoint(
                            currentMapX,
                            currentMapY
                        )
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: a start point of (100, 100) with the finger now at (110, 95)
                        // reports deltaX 10 and deltaY -5.
                        val point: DragGestureDetector.TouchPoint? = touchPoints[pointerIndex]
                        if (point != null) {
                            deltaX = currentX - point.x
                            deltaY = currentY - point.y
                            listener.onDragGestureListener(this)
                        }
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        // 指を離したタイミングで指が残っている場合はIndexを変更する
                        val upIndex = currentIndex
                        // Only when the tracked finger lifts is tracking handed to another remaining
                        // finger, whose start point is reset to its current position.
                        if (pointerIndex == upIndex) {
                            touchPoints.remove(upIndex)
                            var i = 0
                            val size = motionEvent.pointerCount
                            while (i < size) {
                                if (pointerIndex != i) {
                                    // 残った指は次のイベントから離した指より後ろなら一つ前のIndexになる
                                    val newIndex = if (i > upIndex) i - 1 else i
                                    touchPoints[newIndex] = DragGestureDetector.TouchPoint(
                                        motionEvent.getX(i),
                                        motionEvent.getY(i)
                                    )
                                    pointerIndex = newIndex
                                    break
                                }
                                ++i
                            }
                        }
                    }
                }
            }
        }

        interface DragGestureListener {
            /**
             * @param dragGestureDetector 前の位置と新たなタッチの位置から導き出されるdx,dyを発行する
             */
            fun onDragGestureListener(dragGestureDetector: DragGestureDetector)
        }

        /**
         * Mutable start point; being a data class, it compares equal by x and y.
         */
        data class TouchPoint(var x: Float, var y: Float) {
            fun setXY(x: Float, y: Float) {
                this.x = x
                this.y = y
            }
        }

    }
}
