/*
 * Draws a five-line staff with notes for the entities of a MySubject. setSubject stores the
 * subject and requests a redraw. onDraw then sets the vertical placement from the subject's high
 * flag and draws the lines and end bars. It places each entity's note head by counting half-line
 * steps from a reference key through PKMap, and adds ledger lines, stems and a random sharp or
 * flat for black keys. It finishes with a clef image and two time-signature characters, and
 * recomputes its layout fields on every draw.
 */
package cn.raldanix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.raldanix.MySubject;
import cn.raldanix.PKMap;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;

import java.util.Random;

public class StaffView extends View {
    /**
     * Shared by every line, oval and text: black, 3 px strokes and 45 px text.
     */
    private Paint paint =new Paint();
    /**
     * Reused for each note head; its left edge also positions that note's accidental.
     */
    private RectF rectFOval =new RectF();
    /**
     * Picks sharp or flat for black keys on each draw, so the same subject can show different
     * signs on every redraw.
     */
    private Random random=new Random();
    private int viewWidth;
    private int padding;
    private int lineHeight;
    private int shiftLeft;
    private int marginTop;
    private int baseLineY ;
    private int basePosition ;
    private MySubject mySubject;

    public StaffView(Context context) {
        this(context,null);
    }

    public StaffView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StaffView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3);
        paint.setTextSize(45);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw until a subject has been set
        if (mySubject == null)
            return;
        viewWidth=getWidth();
        padding=10;
        lineHeight=30;
        // The high flag sets the top staff line: HIGH puts it at half the height, LOW at a fifth
        // and anything else at a third. Example: a 600 px tall view with LOW puts the top line at
        // 120.
        if(mySubject.getHighFlag()==MySubject.HIGH)
            marginTop=getHeight()/2;
        else if(mySubject.getHighFlag()==MySubject.LOW)
            marginTop=getHeight()/5;
        else
            marginTop=getHeight()/3;

        // Reset on every draw because the loop advances it by viewWidth/8 per note, which puts the
        // first note at padding + viewWidth/4.
        shiftLeft=padding+viewWidth/8;
        if (mySubject != null) {
            canvas.drawLine(padding,marginTop,viewWidth-padding,marginTop,paint);
            canvas.drawLine(padding,lineHeight+marginTop,viewWidth-padding,lineHeight+marginTop,paint);
            canvas.drawLine(padding,lineHeight*2+marginTop,viewWidth-padding,lineHeight*2+marginTop,paint);
            canvas.drawLine(padding,lineHeight*3+marginTop,viewWidth-padding,lineHeight*3+marginTop,paint);
            canvas.drawLine(padding,lineHeight*4+marginTop,viewWidth-padding,lineHeight*4+marginTop,paint);
            canvas.drawLine(padding+1,marginTop,padding+1,lineHeight*4+marginTop,paint);
            canvas.drawLine(viewWidth-padding-2,marginTop,viewWidth-padding-2,lineHeight*4+marginTop,paint);

            // Bottom staff line; the reference key chosen next sits on it, and note heights are
            // counted up or down from here.
            baseLineY=marginTop+lineHeight*4;
            // Subjects whose middle index is above E4 measure from E4 and others from G2, the same
            // test that picks the clef image later.
            if(mySubject.getMidIndex()>PKMap.E4)
                basePosition=PKMap.E4;
            else
                basePosition=PKMap.G2;

            int centerLineY=marginTop+lineHeight*2;

            int positionY;
            int position;
            for(AutoPlayEntity entity:mySubject.getEntities())
            {
                position=PKMap.getPKMPosition(entity);
                positionY=baseLineY;
                if(position>=basePosition)
                {
                    int tempPosition=basePosition;
                    // Walks from the reference toward the note using the step sizes in SHIFT_MAP,
                    // raising the head half a line (15 px) per step; two steps put it on the
                    // second line from the bottom.
                    while(tempPosition<position)
                    {
                        tempPosition += PKMap.SHIFT_MAP[tempPosition];
                        positionY=positionY-lineHeight/2;
                    }
                    shiftLeft=shiftLeft+viewWidth/8;
                    int ledgerY=marginTop;
                    while(ledgerY>positionY)
                    {
                        ledgerY=ledgerY-lineHeight;
                        if(ledgerY>=positionY)
                        {
                            canvas.drawLine(shiftLeft-30,ledgerY,shiftLeft+50,ledgerY,paint);
                        }
                    }
                    rectFOval.left =shiftLeft-5;
                    rectFOval.top =positionY-lineHeight/2;
                    rectFOval.right =shiftLeft+lineHeight+5;
                    rectFOval.bottom =positionY+lineHeight/2;
                    canvas.drawOval(rectFOval,paint);

                    // Heads at or above the middle line get a stem on the left running down three
                    // lines; lower heads get one on the right running up.
                    if(positionY<=centerLineY)
                        canvas.drawLine(shiftLeft-4,positionY,shiftLeft-4,positionY+lineHeight*3,paint);
                    else
                        canvas.drawLine(shiftLeft+lineHeight+4,positionY,shiftLeft+lineHeight+4,positionY-lineHeight*3,paint);
                }
                else
                {
                    int tempPosition=position;
                    // Below the reference, the same walk runs from the note up to the reference,
                    // lowering the head 15 px per step, and ledgers are added below the bottom
                    // line; these notes always take an upward stem on the right.
                    while(tempPosition<basePosition)
                    {
                        tempPosition += PKMap.SHIFT_MAP[tempPosition];
                        positionY=positionY+lineHeight/2;
                    }
                    shiftLeft=shiftLeft+viewWidth/8;
                    int ledgerY=baseLineY;
                    while(ledgerY<positionY)
                    {
                        ledgerY=ledgerY+lineHeight;
                        if(ledgerY<=positionY)
                        {
                            canvas.drawLine(shiftLeft-30,ledgerY,shiftLeft+50,ledgerY,paint);
                        }
                    }
                    rectFOval.left =shiftLeft-5;
                    rectFOval.top =positionY-lineHeight/2;
                    rectFOval.right =shiftLeft+lineHeight+5;
                    rectFOval.bottom =positionY+lineHeight/2;
                    canvas.drawOval(rectFOval,paint);
                    canvas.drawLine(shiftLeft+lineHeight+4,positionY,shiftLeft+lineHeight+4,positionY-lineHeight*3,paint);
                }
                if(entity.getType() == Piano.PianoKeyType.BLACK)
                {
                    // The accidental is drawn 45 px left of the head, with its baseline half a
                    // line below the head's centre.
                    int sign=random.nextInt(2);
                    if(sign==0)
                        canvas.drawText("#",(float)(rectFOval.left-lineHeight*1.5),positionY+lineHeight/2, paint);
                    else
                        canvas.drawText("b",(float)(rectFOval.left-lineHeight*1.5),positionY+lineHeight/2, paint);
                }
            }

            int staffStartX=(int)(padding*1.5);
            int staffEndX=padding*15;
            int staffStartY;
            int staffEndY;
            Drawable drawable;
            // The high clef image reaches above and below the staff; the low one spans the top
            // three line gaps plus a small margin.
            if(mySubject.getMidIndex()>PKMap.E4)
            {
                staffStartY= (int) (marginTop-lineHeight*1.2);
                staffEndY=(int) (marginTop+lineHeight*4+lineHeight*1.5);
                drawable= getResources().getDrawable(R.drawable.music_staff_high);
            }
            else
            {
                staffStartY=marginTop-5;
                staffEndY=marginTop+lineHeight*3+10;
                drawable= getResources().getDrawable(R.drawable.music_staff_low);
            }

            drawable.setBounds(staffStartX,staffStartY,staffEndX,staffEndY);
            drawable.draw(canvas);

            // Time signature: the first character of getBeatNumber is drawn on the bottom line and
            // the second two lines higher, just right of the clef, so the string needs at least
            // two characters.
            canvas.drawText(String.valueOf(mySubject.getBeatNumber().charAt(0)), staffEndX,baseLineY, paint);
            canvas.drawText(String.valueOf(mySubject.getBeatNumber().charAt(1)), staffEndX,baseLineY-lineHeight*2, paint);
        }
    }

    /**
     * Stores the subject and schedules onDraw; passing null makes onDraw draw nothing.
     */
    public void setSubject(MySubject mySubject) {
        this.mySubject = mySubject;
        invalidate();
    }
}
