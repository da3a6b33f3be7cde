/*
 * Shows an image in an applet and animates the switch to another one. loadImage shows the first
 * image directly; each later call sets changePicture, which the thread from start() picks up to
 * squeeze the current image horizontally to nothing, swap in the new one and widen it back to full
 * size. Each frame is drawn by displayImage through an off-screen buffer, stretched to the applet
 * size.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.image.PixelGrabber;

public class Rotate extends Applet implements Runnable {
	
	private Thread thread;
	private boolean Image_Loaded;
	private Graphics grafics;
	private Image currentImage,nextImage,buffer;
	private int BackGround_Color;
	private int Image_Width,Image_Height,Wide,High;
	private int counter,Step,Pause;
	private int[] pixels1;
	private int[] pixels2;
	
	private String firstImage,color,step,pause;
	int mode=0;
	volatile boolean changePicture=false;
	
	public void init(){
		Dimension dimension = size();
		Wide=dimension.width;
		High=dimension.height;
		buffer=createImage(Wide,High);

		// BackGround is a hex RGB value, e.g. FFFFFF for white; the default is black.
		color=getParameter("BackGround");
		if(color!=null)
			BackGround_Color=Integer.parseInt(color,16);
		else
        	BackGround_Color=Integer.parseInt("000000",16);
		
		firstImage=getParameter("firstImage");
		
		step=getParameter("Steps");
		if(step!=null)
			Step=Integer.parseInt(step);
		else
			Step=255;
		// Steps is capped at 255 and turned into pixels per frame: e.g. Steps 50 gives 255/50 = 5,
		// and the default 255 gives 1.
		if(Step>255) Step=255;
			Step=255/Step;

		pause=getParameter("Speed");
		if(pause!=null)
			Pause=Integer.parseInt(pause);
		else
			Pause=10;
	 	loadImage(firstImage);
	}

	public void loadImage(String s) {
   		setBackground(new Color(BackGround_Color));
   		Image_Loaded=false;
   		repaint();
   		grafics=getGraphics();
   		MediaTracker tracker;
   		tracker=new MediaTracker(this);
   		nextImage=getImage(getDocumentBase(),s);
   		// mode 0 marks the first load: that image becomes current at once and no transition runs.
   		// Later loads leave currentImage for run to replace.
   		if(mode==0) currentImage=nextImage;
		tracker.addImage(nextImage,0);
   		try {
   			// Blocks until the image has loaded; on an error the thread is stopped and a message
   			// is drawn instead.
   			tracker.waitForAll();
   			Image_Loaded=!tracker.isErrorAny();
		}
		catch (InterruptedException e) {}
		if(!Image_Loaded) {
			stop();
			grafics.drawString("slike ne morem naloziti!",10,10);
			return;
		}
		putPictureInBuffer();
		if(mode>0) changePicture=true;
		mode=1;
	}

	private void putPictureInBuffer() {
		Image_Width=currentImage.getWidth(this);
		Image_Height=currentImage.getHeight(this);
		pixels1=new int[Image_Width*Image_Height];
		pixels2=new int[Image_Width*Image_Height];
		PixelGrabber pixelGrabber=new PixelGrabber(currentImage,0,0,Image_Width,Image_Height,pixels1,0,Image_Width);
		try {
			pixelGrabber.grabPixels();
		}
		catch (InterruptedException e) {}
		for (int i=0; i<Image_Width*Image_Height; i+=Image_Width) {
			for (int a=0; a<Image_Width; a++) pixels2[a+i]=pixels1[i+Image_Width-a-1];
		}
		// After the grab the sizes are replaced by the applet size, so displayImage stretches the
		// image to fill the applet.
		Image_Width=size().width;
		Image_Height=size().height;
	}

	public void start() {
		if (thread==null) {
			thread=new Thread(this);
			thread.start();
		}
	}

	public void run() {
		// Polls changePicture continuously. The shrink runs only in mode 1, mode 2 covers the swap
		// and the widening, and mode 1 is restored when done.
		while(true) {
			if(changePicture) {
				try {
					if(mode==1) {
						for(counter=0;counter<Image_Width;counter+=Step) {
							displayImage(grafics);
							Thread.sleep(Pause);
						}	
					}
					mode=2;
					currentImage=nextImage;
					putPictureInBuffer();
					// The counter runs back down, e.g. from 200 to 5 for a 200-pixel applet with
					// Step 5; the final frame with counter 0 draws the new image at full width.
					for(counter=Image_Width;counter>0;counter-=Step) {
						displayImage(grafics);
						Thread.sleep(Pause);
					}
					counter=0;
					displayImage(grafics);
					mode=1;
					changePicture=false; 
				}
				catch (InterruptedException e) { 
					stop();
				}
			}
		}
	}
	
	public void paint(Graphics graphics) {
   		Rectangle clipRect=graphics.getClipRect();
		if(Image_Loaded) {
   			// Clears Step extra pixels beyond the clip region.
   			graphics.clearRect(clipRect.x,clipRect.y,clipRect.width+Step,clipRect.height+Step);
   			displayImage(graphics);
   		}
  		else graphics.clearRect(clipRect.x,clipRect.y,clipRect.width,clipRect.height);
	}   

	private void displayImage(Graphics graphics) {
		if(!Image_Loaded)  return;
		Graphics bufferGraphics=buffer.getGraphics();
		bufferGraphics.clearRect((size().width-Image_Width)/2,(size().height-Image_Height)/2,Image_Width,Image_Height);
		// Draws the image counter pixels narrower and shifted right by half of that, keeping it
		// centred: with width 200 and counter 40 it spans x 20 to 180.
		bufferGraphics.drawImage(currentImage,(size().width-Image_Width+counter)/2,(size().height-Image_Height)/2,Image_Width-counter,Image_Height,null);
  		graphics.drawImage(buffer,0,0,null);
		bufferGraphics.dispose();
	}

	public void stop() {
		if(thread!=null) {
			thread.stop();
			thread=null;
		}
	}
}
