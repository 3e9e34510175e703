/*
 * Records about five seconds of 8 kHz mono audio from a capture line into a WAVE file, then plays
 * that file back. The constructor obtains the line, starts a capture thread that streams it to
 * disk, then waits, closes the line and joins the thread, so main reads the file only after
 * writing ends.
 */
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.TargetDataLine;

public class principal {

	AudioFileFormat.Type fileType = AudioFileFormat.Type.WAVE;
		

  /**
   * 8000 samples per second, 16 bits, one channel, signed, little-endian: 2 bytes per frame, so
   * five seconds is about 80,000 bytes.
   */
  AudioFormat audioFormat = new AudioFormat( 8000,16,1,true,false );
  
  TargetDataLine targetLine;

  File outputFile = new File( "grabacion.wav" );
  
  public principal(){

    try{
	      DataLine.Info dataLineInfo = new DataLine.Info( TargetDataLine.class,audioFormat );
	      targetLine =(TargetDataLine)AudioSystem.getLine(dataLineInfo);
	      CapThread capThread =new CapThread( this );
	      capThread.start();
	      System.out.println( "grabando durante 5s.." );
	      Thread.sleep( 5000 );
	      // Closing the line ends the capture stream, which lets AudioSystem.write in CapThread
	      // return and finish the file; join waits for it.
	      targetLine.close();
	      capThread.join();
    }
    catch( Exception e ){
      System.out.println( "" + e );
    }
  }

  public static class CapThread extends Thread{
    final principal owner;
    
    public CapThread( principal main ){
      owner = main;
    }
    public void run(){
      try{
        owner.targetLine.open( owner.audioFormat );
        owner.targetLine.start();
        AudioInputStream audioInputStream=new AudioInputStream(owner.targetLine);
        // Blocks on this thread, reading the line until it is closed.
        AudioSystem.write(audioInputStream,owner.fileType,owner.outputFile); 
      }
      catch( Exception ex){
        System.out.println( "" + ex );
      }
    }
  }

  public static void main( String[] args ){
    principal main = new principal();
   
    try{
      Clip clip = AudioSystem.getClip();
      File audioFile = new File( "grabacion.wav" );
      AudioInputStream audioInputStream = AudioSystem.getAudioInputStream( audioFile );
      clip.open( audioInputStream );
      // Clip.open loads the audio into memory, so the stream can be closed before playback.
      audioInputStream.close();
      clip.start();
      System.out.println( "reproduciendo 5 seg.." );
      // clip.start returns at once; this sleep keeps playback running before close stops it.
      Thread.sleep( 5000 );
      clip.close();
        }
        catch( Exception e ){
          System.out.println( "" + e );
        }
    }
  }
